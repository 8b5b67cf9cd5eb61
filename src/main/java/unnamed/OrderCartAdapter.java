/*
 * Builds each list entry from scratch: the shop name, one line per cart row, a freight line and an
 * editable note whose text is written back into the matching CommentEntry.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** The order cart's list: one entry a shop group with its lines, its freight and the note to its seller. */
public final class OrderCartAdapter extends BaseAdapter {
	private final Context context;
	private final ArrayList<ArrayList<CartRow>> groups;
	private final List<CommentEntry> comments;

	public OrderCartAdapter(Context context, ArrayList<ArrayList<CartRow>> groups, List<CommentEntry> comments) {
		this.context = context;
		this.groups = groups;
		this.comments = comments;
	}

	@Override
	public int getCount() {
		return groups.size();
	}

	@Override
	public Object getItem(int position) {
		return groups.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ArrayList<CartRow> rows = groups.get(position);
		// convertView is ignored, so every call makes a new layout and a text watcher is never
		// attached twice to one EditText.
		LinearLayout group = new LinearLayout(context);
		group.setOrientation(LinearLayout.VERTICAL);
		// The shop name and freight come from the group's first row, so each group must hold at
		// least one row.
		group.addView(text(rows.get(0).shopName));
		// A row titled Tea with price "12.00" and count 2 shows as "Tea  12.00 ×2".
		for (CartRow row : rows)
			group.addView(text(row.title + "  " + row.priceText + " ×" + row.count));
		group.addView(text(rows.get(0).yunfeiTitle + "  " + rows.get(0).yunfeiDetail));
		EditText note = new EditText(context);
		final CommentEntry comment = comments.get(position);
		// The saved note is set before the watcher is added, so filling the field is not counted
		// as an edit. Later edits keep the note when the entry is rebuilt.
		note.setText(comment.content);
		note.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				comment.content = s.toString();
			}
		});
		group.addView(note);
		return group;
	}

	private TextView text(String s) {
		TextView t = new TextView(context);
		t.setText(s);
		return t;
	}
}

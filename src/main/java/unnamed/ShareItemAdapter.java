/*
 * List adapter over ShareItem entries. Each new row inflates the shareitem layout once and keeps
 * its icon and label in a ShareItemViewHolder stored as the view tag. Every call binds the item's
 * icon resource and title. Item ids are simply the positions.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2672211.R;
import cn.zhui.client2672211.ShareActivity;

import java.util.List;

public final class ShareItemAdapter extends BaseAdapter {
	private ShareActivity activity;
	private Context context;
	private List items;
	private LayoutInflater inflater;

	public ShareItemAdapter(ShareActivity shareactivity, Context context,
			List list) {
		super();
		activity = shareactivity;
		this.context = context;
		items = list;
		// The inflater is built from the context argument, not from the activity field.
		inflater = LayoutInflater.from(this.context);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int i) {
		return items.get(i);
	}

	public final long getItemId(int i) {
		return i;
	}

	public final View getView(int i, View view, ViewGroup viewgroup) {
		ShareItemViewHolder shareitemviewholder;
		// A recycled row already carries its holder in the tag, so findViewById runs only for
		// newly inflated rows.
		if (view == null) {
			shareitemviewholder = new ShareItemViewHolder(activity);
			// Inflated with a null parent, so the root layout params of the row layout are not
			// applied.
			view = inflater.inflate(R.layout.shareitem, null);
			shareitemviewholder.icon = (ImageView) view
					.findViewById(R.id.share_icon);
			shareitemviewholder.label = (TextView) view
					.findViewById(R.id.share_label);
			view.setTag(shareitemviewholder);
		} else {
			shareitemviewholder = (ShareItemViewHolder) view.getTag();
		}
		// iconRes is unboxed here, so a ShareItem with a null icon throws a NullPointerException.
		shareitemviewholder.icon
				.setImageResource(((ShareItem) items.get(i)).iconRes
						.intValue());
		shareitemviewholder.label.setText(((ShareItem) items.get(i)).title);
		return view;
	}
}

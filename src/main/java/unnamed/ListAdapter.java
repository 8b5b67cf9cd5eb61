package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.view.CListView;

/**
 * The commodity rows of a CListView: image, title and subtitle; a tap runs the row's first action,
 * for result when the list's action is type 261 (its return reloads the list).
 */
public final class ListAdapter extends BaseAdapter {
	ArrayList items;
	private final BaseActivity activity;
	private final boolean forResult;

	public ListAdapter(CListView listView, BaseActivity activity, ItemStyle style, ArrayList items) {
		this.activity = activity;
		this.forResult = CListView.getRequest(listView).type == 261;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		CommodityItem item = (CommodityItem) items.get(position);
		LinearLayout row = new LinearLayout(activity);
		ImageView image = new ImageView(activity);
		int side = activity.screenWidth / 5;
		row.addView(image, new LinearLayout.LayoutParams(side, side));
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.imageUrl, side, side), image, side, side, null, 0);
		LinearLayout texts = new LinearLayout(activity);
		texts.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(activity);
		title.setText(item.title);
		texts.addView(title);
		TextView subtitle = new TextView(activity);
		subtitle.setText(item.subtitle);
		texts.addView(subtitle);
		row.addView(texts);
		if (item.actions.size() > 0) {
			final ActionItem action = (ActionItem) item.actions.get(0);
			row.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					DialogUtil.handleAction(activity, action, null, forResult ? 1 : 0, null, null);
				}
			});
		}
		return row;
	}
}

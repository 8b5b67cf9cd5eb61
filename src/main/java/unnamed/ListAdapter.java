package unnamed;

import android.view.View;
import android.view.ViewGroup;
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
public final class ListAdapter extends ItemsAdapter {
	private final boolean forResult;

	public ListAdapter(CListView listView, BaseActivity activity, ItemStyle style, ArrayList items) {
		super(activity, items);
		this.forResult = CListView.getRequest(listView).type == 261;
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
		runFirstAction(row, item.actions, forResult ? 1 : 0);
		return row;
	}
}

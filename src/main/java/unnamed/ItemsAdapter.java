package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import cn.zhui.client2672211.BaseActivity;

/** An adapter of an activity over a list of rows: their count, the row at a position, the position as its id. */
public abstract class ItemsAdapter extends BaseAdapter {
	public ArrayList items;
	final BaseActivity activity;

	ItemsAdapter(BaseActivity activity, ArrayList items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/** A picture the screen's width and the given height, cropped to fill them. */
	ImageView wideImage(String imageUrl, int height) {
		ImageView image = new ImageView(activity);
		image.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, imageUrl, activity.screenWidth, height), image, activity.screenWidth, height, null, 0);
		return image;
	}

	/** A tap on the view runs the first of the actions in the mode DialogUtil.handleAction takes, where there is one. */
	void runFirstAction(View view, ArrayList actions, final int mode) {
		if (actions.size() > 0) {
			final ActionItem action = (ActionItem) actions.get(0);
			view.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					DialogUtil.handleAction(activity, action, null, mode, null, null);
				}
			});
		}
	}
}

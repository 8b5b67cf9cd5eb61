package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.view.CListView;

/** The image rows of a CListView, each the screen's width; a tap runs the image's first action. */
public final class MessageAdapter extends BaseAdapter {
	ArrayList items;
	private final BaseActivity activity;

	public MessageAdapter(CListView listView, BaseActivity activity, ItemStyle style, ArrayList items) {
		this.activity = activity;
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
		GalleryImage item = (GalleryImage) items.get(position);
		ImageView image = new ImageView(activity);
		int height = activity.screenWidth / 2;
		image.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.imageUrl, activity.screenWidth, height), image, activity.screenWidth, height, null, 0);
		if (item.actions.size() > 0) {
			final ActionItem action = (ActionItem) item.actions.get(0);
			image.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					DialogUtil.handleAction(activity, action, null);
				}
			});
		}
		return image;
	}
}

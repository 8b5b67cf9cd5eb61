package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.view.CListFullView;

/** The rows of a CListFullView: each image the screen's width; a tap goes to FullViewItemClickListener. */
public final class FullListAdapter extends BaseAdapter {
	ArrayList items;
	final Context context;
	final CListFullView fullView;

	public FullListAdapter(CListFullView fullView, Context context, ItemStyle style, ArrayList items) {
		this.fullView = fullView;
		this.context = context;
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
		BaseActivity activity = (BaseActivity) context;
		int height = activity.screenWidth * 2 / 3;
		ImageView image = new ImageView(context);
		image.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		activity.imageLoader.loadImage(context, ApiClient.getImageUrl(context, item.imageUrl, activity.screenWidth, height), image, activity.screenWidth, height, null, 0);
		if (item.actions.size() > 0) {
			image.setOnClickListener(new FullViewItemClickListener(this, item));
		}
		return image;
	}
}

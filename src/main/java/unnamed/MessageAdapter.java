package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.view.CListView;

/** The image rows of a CListView, each the screen's width; a tap runs the image's first action. */
public final class MessageAdapter extends ItemsAdapter {
	public MessageAdapter(CListView listView, BaseActivity activity, ItemStyle style, ArrayList items) {
		super(activity, items);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		GalleryImage item = (GalleryImage) items.get(position);
		ImageView image = wideImage(item.imageUrl, activity.screenWidth / 2);
		runFirstAction(image, item.actions, 0);
		return image;
	}
}

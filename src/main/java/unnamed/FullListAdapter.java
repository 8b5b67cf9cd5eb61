/*
 * Builds one image view per row from the list's GalleryImage items and makes it tappable only when
 * the item has actions. The context is cast to BaseActivity for the base adapter, so it must be
 * one.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.view.CListFullView;

/** The rows of a CListFullView: each image the screen's width; a tap goes to FullViewItemClickListener. */
public final class FullListAdapter extends ItemsAdapter {
	final Context context;
	final CListFullView fullView;

	public FullListAdapter(CListFullView fullView, Context context, ItemStyle style, ArrayList items) {
		super((BaseActivity) context, items);
		this.fullView = fullView;
		this.context = context;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast requires every entry of items to be a GalleryImage, or it throws
		// ClassCastException.
		GalleryImage item = (GalleryImage) items.get(position);
		// The integer math multiplies before dividing, so a 1080-pixel screen gives 1080 * 2 / 3 =
		// 720.
		ImageView image = wideImage(item.imageUrl, activity.screenWidth * 2 / 3);
		// Items without actions get no listener, so tapping them does nothing.
		if (item.actions.size() > 0) {
			image.setOnClickListener(new FullViewItemClickListener(this, item));
		}
		return image;
	}
}

/*
 * Shows the gallery images of a CListGridImgTxtView as grid cells. Each cell is a MyGridImageView
 * sized to the column width, with 30 extra pixels of height. Images load through the activity's
 * image loader, and a tap hands the item to GridImageClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.component.MyGridImageView;
import cn.zhui.client2672211.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class GridImageAdapter extends BaseAdapter {
	final CListGridImgTxtView view;
	/**
	 * Package-visible so GridListRefresher can assign the view's current gallery list before
	 * calling notifyDataSetChanged.
	 */
	ArrayList items;
	private BaseActivity activity;

	GridImageAdapter(CListGridImgTxtView view,
			BaseActivity activity) {
		this.view = view;
		// Takes whatever list the view returns at construction time. GridListRefresher reassigns
		// this field when it appends later pages.
		this.items = CListGridImgTxtView.getGalleryImages(view);
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int i) {
		return this.items.get(i);
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	@Override
	public final View getView(int i, View convertView,
			ViewGroup parent) {
		MyGridImageView imageView;
		if (convertView == null) {
			GalleryImage image = (GalleryImage) this.items
					.get(i);
			// When no recycled view is given, a null entry yields no cell.
			if (image == null)
				return null;
			imageView = new MyGridImageView(this.activity, true);
			// For a column width of 200 the cell is 200 wide and 230 tall.
			imageView.setLayoutParams(new AbsListView.LayoutParams(
					CListGridImgTxtView.getColumnWidth(this.view),
					CListGridImgTxtView.getColumnWidth(this.view) + 30));
			imageView.setAdjustViewBounds(false);
			imageView.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			imageView = (MyGridImageView) convertView;
		}
		GalleryImage item = (GalleryImage) this.items
				.get(i);
		// The column width is passed both to the URL builder and to the loader, so the fetched
		// image is sized for the cell.
		this.activity.imageLoader
				.loadImage(this.activity,
						ApiClient.getImageUrl(this.activity,
								item.imageUrl,
								CListGridImgTxtView.getColumnWidth(this.view)),
						imageView, this.activity.defaultImage,
						CListGridImgTxtView.getColumnWidth(this.view),
						0, null, 0);

		imageView.setClickable(true);
		// The listener is replaced on each bind, so a recycled cell opens the item it now shows.
		imageView
				.setOnClickListener(new GridImageClickListener(this, item));
		return imageView;
	}
}

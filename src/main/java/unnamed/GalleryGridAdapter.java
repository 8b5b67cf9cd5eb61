/*
 * Grid adapter over the gallery images of a CListGridView. Each cell is a square MyGridImageView
 * sized to the grid's cell size, and its image is fetched through the activity's image loader. A
 * click on a cell reloads the grid for that image through GridItemClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.component.MyGridImageView;
import cn.zhui.client2672211.view.CListGridView;

import java.util.ArrayList;

public final class GalleryGridAdapter extends BaseAdapter {
	private BaseActivity activity;
	/**
	 * Taken from the grid view once, at construction.
	 */
	ArrayList items;
	/**
	 * Package-visible so GridItemClickListener can reach the grid's paging and request state.
	 */
	final CListGridView gridView;

	public GalleryGridAdapter(CListGridView gridView, BaseActivity activity) {
		this.gridView = gridView;
		this.activity = activity;
		this.items = CListGridView.getGalleryItems(gridView);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		MyGridImageView imageView = null;
		// A new cell is built only when no view is offered for reuse, and a null item then yields
		// no view.
		if (convertView == null) {
			GalleryImage item;
			if ((item = (GalleryImage) items.get(position)) == null)
				return null;
			imageView = new MyGridImageView(activity, true);
			android.widget.AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
					CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView));
			imageView.setLayoutParams(layoutParams);
			imageView.setAdjustViewBounds(false);
			// CENTER draws the image at its own size, without scaling, inside the square cell.
			imageView.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			imageView = (MyGridImageView) convertView;
		}
		// The item is read again here so that recycled cells also get the image and listener for
		// the current position.
		GalleryImage item = (GalleryImage) items.get(position);
		
		// The image URL is built for the cell size, and the cell size goes to the loader with 0 as
		// the next size argument.
		this.activity.imageLoader.loadImage(this.activity,
				ApiClient.getImageUrl(this.activity, item.imageUrl, CListGridView.getCellSize(gridView)), imageView,
				this.activity.defaultImage, CListGridView.getCellSize(gridView), 0, null, 0);

		imageView.setClickable(true);
		// A fresh listener is set on every bind, so a reused cell opens its current image rather
		// than the one it was built for.
		imageView.setOnClickListener(new GridItemClickListener(this, item));

		return imageView;
	}
}

/*
 * Grid adapter over the CommodityItem list of a CListGridView. It renders each entry as a square
 * MyGridImageView of the grid's cell size, with the image fetched through the activity's image
 * loader. Clicks go to an ImageItemClickListener holding the bound item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.component.MyGridImageView;
import cn.zhui.client2672211.view.CListGridView;

import java.util.ArrayList;

public final class ImageGridAdapter extends BaseAdapter {
	ArrayList items;
	BaseActivity activity;
	private CListGridView gridView;

	public ImageGridAdapter(CListGridView gridView, BaseActivity activity) {
		this.gridView = gridView;
		this.items = CListGridView.getImageItems(gridView);
		this.activity = activity;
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
		// The item is read before the recycle check, so both new and reused cells use the current
		// position.
		CommodityItem item = (CommodityItem) items.get(position);
		MyGridImageView imageView = null;
		if (convertView == null) {
			// When no view is offered for reuse, a null item yields no view; no scale type is set,
			// so the image view's default applies.
			if (item == null)
				return null;

			imageView = new MyGridImageView(activity, true);
			android.widget.AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
					CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView));
			imageView.setLayoutParams(layoutParams);
			imageView.setAdjustViewBounds(false);
		} else {
			imageView = (MyGridImageView) convertView;
		}

		// Both the URL and the loader receive the cell size for width and height, which requests a
		// square image.
		this.activity.imageLoader.loadImage(
				this.activity,
				ApiClient.getImageUrl(this.activity, item.imageUrl,
						CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView)),
				imageView, this.activity.defaultImage, CListGridView.getCellSize(gridView),
				CListGridView.getCellSize(gridView), null, 0);
		imageView.setClickable(true);
		// Rebinding the listener on every call keeps a recycled cell tied to its current item.
		imageView.setOnClickListener(new ImageItemClickListener(this, item));
		return imageView;
	}
}

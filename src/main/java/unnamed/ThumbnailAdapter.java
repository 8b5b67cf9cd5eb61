/*
 * Fills the detail page's favorites grid with one square avatar image per user. getView builds a
 * new ImageView on every call, so no cell is recycled. Each image is sized to an eighth of the
 * screen width and loaded at an eighth of the grid's width. Each one gets a click listener that
 * carries its own user.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2672211.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class ThumbnailAdapter extends BaseAdapter {
	final WeShopDetailPageView owner;
	private ArrayList<UserAvatar> items;

	public ThumbnailAdapter(
			WeShopDetailPageView paramWeShopDetailPageView,
			ArrayList<UserAvatar> paramArrayList) {
		this.owner = paramWeShopDetailPageView;
		this.items = paramArrayList;
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int paramInt) {
		return items.get(paramInt);
	}

	public final long getItemId(int paramInt) {
		return paramInt;
	}

	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		UserAvatar localUser = items.get(paramInt);
		// A null user returns the recycled view unchanged.
		if (localUser == null)
			return paramView;
		ImageView localImageView = new ImageView(
				WeShopDetailPageView.getActivity(owner));
		AbsListView.LayoutParams lparams = new AbsListView.LayoutParams(
				WeShopDetailPageView.getActivity(owner).screenWidth / 8,
				WeShopDetailPageView.getActivity(owner).screenWidth / 8);
		localImageView.setLayoutParams(lparams);
		// On a 1080-wide screen each cell is 1080 / 8 = 135 square, but the load size comes from
		// the grid's own width, so it differs when the grid is narrower than the screen.
		int width = WeShopDetailPageView.getFavoriteGrid(owner).getWidth() / 8;
		WeShopDetailPageView.getActivity(owner).imageLoader.loadImage(
				WeShopDetailPageView.getActivity(owner), localUser.avatarUrl, localImageView,
				width, width, null, 0);
		localImageView.setOnClickListener(new ThumbClickListener(this,
				localUser));
		return localImageView;
	}
}

/*
 * Updates the detail page after the item is added to favourites, running on the page handler's
 * thread. It shows the favourites area, switches the icon on, marks the item as favourited, puts
 * the returned entry first in the avatar list, and rebinds the grid to a new adapter built on that
 * list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.WeShopDetailPageView;

 final class FavoriteAddSuccessRunnable implements Runnable {
	private FavoriteRequestRunnable parent;
	private FavoriteResult result;

	FavoriteAddSuccessRunnable(FavoriteRequestRunnable parent, FavoriteResult result) {
		this.parent = parent;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.getFavoriteLayout(this.parent.parent.pageView).setVisibility(View.VISIBLE);
		WeShopDetailPageView.getFavoriteGrid(this.parent.parent.pageView).setVisibility(View.VISIBLE);
		// favoriteCount was already raised on the worker thread before this runnable was posted.
		WeShopDetailPageView.updateFavoriteCount(this.parent.parent.pageView);
		WeShopDetailPageView.getFavoriteIcon(this.parent.parent.pageView).setImageResource(R.drawable.favorite_on);
		WeShopDetailPageView.getDetail(this.parent.parent.pageView).item.favorited = true;
		WeShopDetailPageView.getDetail(this.parent.parent.pageView).item.favorites.add(0, this.result.entry);
		// The more view follows the total count, not the list size: a count of 7 shows it and a
		// count of 6 hides it.
		if (WeShopDetailPageView.getDetail(this.parent.parent.pageView).item.favoriteCount > 6) {
			WeShopDetailPageView.getMoreFavoritesView(this.parent.parent.pageView).setVisibility(View.VISIBLE);
		} else {
			WeShopDetailPageView.getMoreFavoritesView(this.parent.parent.pageView).setVisibility(View.GONE);
		}
		// Only one entry, the last, is removed, so a list of six that grows to seven with the new
		// entry is cut back to six.
		if (WeShopDetailPageView.getDetail(this.parent.parent.pageView).item.favorites.size() > 6) {
			WeShopDetailPageView.getDetail(this.parent.parent.pageView).item.favorites.remove(WeShopDetailPageView.getDetail(this.parent.parent.pageView).item.favorites.size() - 1);
		}
		WeShopDetailPageView.setFavoriteAdapter(this.parent.parent.pageView, new ThumbnailAdapter(this.parent.parent.pageView, WeShopDetailPageView.getDetail(this.parent.parent.pageView).item.favorites));
		WeShopDetailPageView.getFavoriteGrid(this.parent.parent.pageView).setAdapter(WeShopDetailPageView.getFavoriteAdapter(this.parent.parent.pageView));
	}
}

/*
 * Updates the detail page after the item is removed from favourites. It switches the icon off,
 * clears the favourited flag and drops the returned user's avatar from the list. It then either
 * rebinds the grid or hides the whole favourites area when no avatars remain.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.WeShopDetailPageView;

 final class FavoriteRemoveSuccessRunnable implements Runnable {
	private FavoriteRequestRunnable parent;
	private FavoriteResult result;

	FavoriteRemoveSuccessRunnable(FavoriteRequestRunnable parent, FavoriteResult result) {
		this.parent = parent;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.updateFavoriteCount(this.parent.parent.pageView);
		WeShopDetailPageView.getFavoriteIcon(this.parent.parent.pageView).setImageResource(R.drawable.favorite_off);
		WeShopDetailPageView.getDetail(this.parent.parent.pageView).item.favorited = false;

		// Scans from the end and removes only the first avatar whose id matches the returned
		// entry; if none matches, the list is left unchanged.
		int n = WeShopDetailPageView.getDetail(this.parent.parent.pageView).item.favorites.size() - 1;
		while (n >= 0) {
			if (((UserAvatar) WeShopDetailPageView.getDetail(this.parent.parent.pageView).item.favorites.get(n)).id == this.result.entry.id) {
				WeShopDetailPageView.getDetail(this.parent.parent.pageView).item.favorites.remove(n);
				break;
			}
			--n;
		}

		// The more view is VISIBLE only when the total count exceeds 6, and GONE
		// otherwise.
		if (WeShopDetailPageView.getDetail(this.parent.parent.pageView).item.favorites.size() > 0) {
			// favoriteCount was already lowered on the worker thread before this was posted, so a
			// count that was 7 is now 6 and the more view hides.
			if (WeShopDetailPageView.getDetail(this.parent.parent.pageView).item.favoriteCount > 6) {
				WeShopDetailPageView.getMoreFavoritesView(this.parent.parent.pageView).setVisibility(View.VISIBLE);
			} else {
				WeShopDetailPageView.getMoreFavoritesView(this.parent.parent.pageView).setVisibility(View.GONE);
			}
			WeShopDetailPageView.setFavoriteAdapter(this.parent.parent.pageView, new ThumbnailAdapter(this.parent.parent.pageView, WeShopDetailPageView.getDetail(this.parent.parent.pageView).item.favorites));
			WeShopDetailPageView.getFavoriteGrid(this.parent.parent.pageView).setAdapter(WeShopDetailPageView.getFavoriteAdapter(this.parent.parent.pageView));
		} else {
			// With no avatars left, the grid is made invisible but keeps its space, while the
			// surrounding layout is removed from the layout entirely.
			WeShopDetailPageView.getFavoriteGrid(this.parent.parent.pageView).setVisibility(View.INVISIBLE);
			WeShopDetailPageView.getFavoriteLayout(this.parent.parent.pageView).setVisibility(View.GONE);
		}
	}
}

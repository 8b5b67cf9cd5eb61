/*
 * Runs on the detail page's handler after removing a favourite fails, showing the server's status
 * message through the page reached via the request runnable's listener.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopDetailPageView;

 final class FavoriteRemoveFailRunnable implements Runnable {
	private FavoriteRequestRunnable parent;
	private FavoriteResult result;

	FavoriteRemoveFailRunnable(FavoriteRequestRunnable parent, FavoriteResult result) {
		this.parent = parent;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.showMessage(this.parent.parent.pageView, WeShopDetailPageView.getActivity(this.parent.parent.pageView), this.result.status.message);
	}
}

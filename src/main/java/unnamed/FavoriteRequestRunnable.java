/*
 * Sends the favourite add or remove request on the worker thread started by FavoriteClickListener.
 * On success it adjusts favoriteCount here. It then posts one of four result runnables to the page
 * handler for the UI work, and dismisses the progress dialog on both the normal and the exception
 * path.
 */
package unnamed;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.view.WeShopDetailPageView;

 final class FavoriteRequestRunnable implements Runnable {
	final FavoriteClickListener parent;

	FavoriteRequestRunnable(FavoriteClickListener parent) {
		this.parent = parent;
	}

	// Removes the item from the favourites if it is already one, adds it otherwise
	@Override
	public final void run() {
		try {
			FavoriteResult result;
			if (WeShopDetailPageView.getDetail(this.parent.pageView).item.favorited) {
				result = ApiClient.removeFavorite(WeShopDetailPageView.getActivity(this.parent.pageView), WeShopDetailPageView.getDetail(this.parent.pageView).item.itemId, WeShopDetailPageView.getDetail(this.parent.pageView).item.groupId);
				if (!result.status.success) {
					WeShopDetailPageView.getHandler(this.parent.pageView).post(new FavoriteRemoveFailRunnable(this, result));
				} else {
					// The count changes before the post, so the success runnable already sees the
					// new value; a failed request leaves the count as it was.
					--WeShopDetailPageView.getDetail(this.parent.pageView).item.favoriteCount;
					WeShopDetailPageView.getHandler(this.parent.pageView).post(new FavoriteRemoveSuccessRunnable(this, result));
				}
			} else {
				BaseActivity context = WeShopDetailPageView.getActivity(this.parent.pageView);
				long itemId = WeShopDetailPageView.getDetail(this.parent.pageView).item.itemId;
				long groupId = WeShopDetailPageView.getDetail(this.parent.pageView).item.groupId;
				// The add request is built here from the server url, the add path with the
				// configured extension, both ids and the common params; for example, itemId 5 and
				// groupId 2 give ?ItemId=5&gid=2 before the common params.
				String url = UrlConfig.getServerUrl(context, "") + "/weshop/item/WsUserFavAdd." + UrlConfig.extension + "?ItemId=" + itemId + "&gid=" + groupId + UrlConfig.getCommonParams(context);
				// FavoriteResult parses the raw response text; an exception from the request skips
				// straight to the catch.
				String html = HttpClient.request(context, url, 0, true, false).toString();
				result = new FavoriteResult(html);
				if (!result.status.success) {
					WeShopDetailPageView.getHandler(this.parent.pageView).post(new FavoriteAddFailRunnable(this, result));
				} else {
					++WeShopDetailPageView.getDetail(this.parent.pageView).item.favoriteCount;
					WeShopDetailPageView.getHandler(this.parent.pageView).post(new FavoriteAddSuccessRunnable(this, result));
				}
			}
			WeShopDetailPageView.getProgressDialog(this.parent.pageView).dismiss();
		} catch (Exception e) {
			WeShopDetailPageView.getProgressDialog(this.parent.pageView).dismiss();
			e.printStackTrace();
		}
	}
}

/*
 * Loads a commodity detail page in the background: it marks the view as loading, fetches the page
 * for the view's action item, and then either renders the content or reports failure. On success
 * it renders and dismisses the progress dialog; a non-success status goes to the UI handler as a
 * DetailResultPoster, and an exception as a DetailErrorTask. The loading flag guards against
 * overlapping runs, and both the normal and the exception path clear it.
 */
package unnamed;

import cn.zhui.client2672211.view.CommodityDetailPageView;

public final class DetailLoadTask implements Runnable {
	final CommodityDetailPageView detailView;

	public DetailLoadTask(CommodityDetailPageView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void run() {
		// A run that starts while another load is in progress does nothing.
		if (!CommodityDetailPageView.isLoading(detailView)) {
			CommodityDetailPageView.setLoading(detailView, true);
			ApiClient.log("ZhuiDebug", "StartLoadingHtml");
			try {
				CommodityDetailPageView.setDetailResult(detailView, ApiClient.loadPage(
						CommodityDetailPageView.getActivity(detailView),
						CommodityDetailPageView
								.getActionItem(detailView).zid,
						CommodityDetailPageView
								.getActionItem(detailView).actionId, "",
						CommodityDetailPageView
								.getActionItem(detailView).actionParam, 1, 0, "", "",
						200,
						CommodityDetailPageView
								.getActionItem(detailView), true));

				ApiClient.log("ZhuiDebug", "EndLoadingHtml");
				CommodityDetailPageView.setLoading(detailView, false);

				// A non-success status hands its ActionResult to DetailResultPoster, and the
				// progress dialog is not dismissed on this branch.
				if (CommodityDetailPageView
						.getDetailResult(detailView).status.success) {
					detailView.setUI(
							CommodityDetailPageView.getActivity(detailView),
							CommodityDetailPageView
									.getDetailResult(detailView).detail.content);

					CommodityDetailPageView
							.getProgressDialog(detailView).dismiss();
				} else {
					ActionResult result = CommodityDetailPageView
							.getDetailResult(detailView).status;
					CommodityDetailPageView
							.getUiHandler(detailView).post(
									new DetailResultPoster(this, result));
				}
			} catch (Exception e) {
				// An exception from the fetch or from rendering clears the flag and dismisses the
				// progress dialog before DetailErrorTask shows the message with a retry option.
				CommodityDetailPageView.setLoading(detailView, false);

				CommodityDetailPageView
						.getProgressDialog(detailView).dismiss();
				CommodityDetailPageView
						.getUiHandler(detailView).post(new DetailErrorTask(this, e));

				return;
			}
		}
	}
}

/*
 * Retry callback that restarts loading of the commodity detail view through loadDetail, passing
 * the view's hosting activity.
 */
package unnamed;

import cn.zhui.client2672211.view.CommodityDetailPageView;

public final class DetailUpdateListener implements RetryCallback {
	private CommodityDetailPageView detailView;

	public DetailUpdateListener(CommodityDetailPageView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void onRetry() {
		CommodityDetailPageView.loadDetail(detailView,
				CommodityDetailPageView.getActivity(detailView));
	}
}

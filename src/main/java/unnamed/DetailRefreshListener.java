/*
 * Callback that, when its action fires, passes the detail view's last loaded result to the hosting
 * activity's updateFromResult.
 */
package unnamed;

import cn.zhui.client2672211.view.CommodityDetailPageView;

public final class DetailRefreshListener implements ActionCallback {
	private CommodityDetailPageView detailView;

	public DetailRefreshListener(CommodityDetailPageView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void onAction() {
		CommodityDetailPageView.getActivity(detailView)
				.updateFromResult(CommodityDetailPageView.getDetailResult(detailView));
	}
}

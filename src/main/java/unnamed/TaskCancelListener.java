package unnamed;

import cn.zhui.client2672211.view.WeShopDetailPageView;

public final class TaskCancelListener implements StopCallback {
	private WeShopDetailPageView pageView;

	public TaskCancelListener(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void onStop() {
		// Each task is cancelled, and the picture stepping stopped, only when it has been set; a
		// null one is skipped.
		if (WeShopDetailPageView.getAutoScroll(this.pageView) != null) {
			WeShopDetailPageView.getAutoScroll(this.pageView).interrupt();
		}
		if (WeShopDetailPageView.getCartCountTask(this.pageView) != null) {
			WeShopDetailPageView.getCartCountTask(this.pageView).cancel(true);
		}
		if (WeShopDetailPageView.getLoginCheckTask(this.pageView) != null) {
			WeShopDetailPageView.getLoginCheckTask(this.pageView).cancel(true);
		}
	}
}

package unnamed;

import cn.zhui.client2672211.view.WeShopDetailPageView;

public final class TaskCancelListener implements StopCallback {
	private WeShopDetailPageView pageView;

	public TaskCancelListener(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void onStop() {
		// Each task is cancelled only when it has been set; a null task is skipped.
		if (WeShopDetailPageView.getCartCountTask(this.pageView) != null) {
			WeShopDetailPageView.getCartCountTask(this.pageView).cancel(true);
		}
		if (WeShopDetailPageView.getLoginCheckTask(this.pageView) != null) {
			WeShopDetailPageView.getLoginCheckTask(this.pageView).cancel(true);
		}
	}
}

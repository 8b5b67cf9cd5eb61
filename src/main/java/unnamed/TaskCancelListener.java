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
		if (WeShopDetailPageView.getDetailTask(this.pageView) != null) {
			WeShopDetailPageView.getDetailTask(this.pageView).cancel(true);
		}
		if (WeShopDetailPageView.getCommentTask(this.pageView) != null) {
			WeShopDetailPageView.getCommentTask(this.pageView).cancel(true);
		}
	}
}

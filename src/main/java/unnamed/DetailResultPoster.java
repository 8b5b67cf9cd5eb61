/*
 * Runs on the UI handler after a non-success detail load and asks the detail view to show that
 * ActionResult as a load error.
 */
package unnamed;

import cn.zhui.client2672211.view.CommodityDetailPageView;

final class DetailResultPoster implements Runnable {
	private ActionResult result;
	private DetailLoadTask task;

	DetailResultPoster(DetailLoadTask task, ActionResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		task.detailView.showLoadError(CommodityDetailPageView.getActivity(task.detailView),
				result);
	}
}

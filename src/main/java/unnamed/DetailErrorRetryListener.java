/*
 * Handles the retry button of the detail-load error dialog: it shows the detail view's progress
 * dialog again, then reruns the view's load task on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2672211.view.CommodityDetailPageView;

final class DetailErrorRetryListener implements DialogInterface.OnClickListener {
	private DetailErrorTask parent;

	DetailErrorRetryListener(DetailErrorTask parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CommodityDetailPageView.getProgressDialog(parent.task.detailView).show();
		new Thread(CommodityDetailPageView.getLoadTask(parent.task.detailView))
				.start();
	}
}

package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2672211.view.CommodityDetailPageView;

/**
 * Shows the load exception's message with retry and close buttons. Retry reruns the load; close
 * finishes the activity.
 */
final class DetailErrorTask implements Runnable {
	private Exception error;
	final DetailLoadTask task;

	DetailErrorTask(DetailLoadTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(
					CommodityDetailPageView.getActivity(task.detailView))
					.setIcon(2130837662)
					.setTitle(2131165224)
					.setMessage(error.getMessage())
					.setPositiveButton(2131165223,
							new DetailErrorRetryListener(this))
					.setNegativeButton(2131165225,
							new DetailErrorCloseListener(this)).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

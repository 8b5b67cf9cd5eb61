/*
 * Runnable posted to the detail view's UI handler when DetailLoadTask throws; it shows an alert
 * carrying the exception message, with retry and close buttons wired to the two listener classes.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2672211.view.CommodityDetailPageView;

final class DetailErrorTask implements Runnable {
	private Exception error;
	/**
	 * Package-visible so both button listeners can reach the detail view through it.
	 */
	final DetailLoadTask task;

	DetailErrorTask(DetailLoadTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		// Any exception from building or showing the dialog is printed and swallowed.
		try {
			new AlertDialog.Builder(
					CommodityDetailPageView.getActivity(task.detailView))
					.setIcon(R.drawable.global_error)
					.setTitle(R.string.global_error)
					.setMessage(error.getMessage())
					.setPositiveButton(R.string.global_retry,
							new DetailErrorRetryListener(this))
					.setNegativeButton(R.string.close,
							new DetailErrorCloseListener(this)).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

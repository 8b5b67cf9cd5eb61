/*
 * Shows an alert holding the load exception's message. Its retry button runs the list's loader
 * again, and its back button finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2672211.R;
import cn.zhui.client2672211.view.CListView;

final class LoadErrorDialogTask implements Runnable {
	final LoadTask parent;
	private Exception error;

	LoadErrorDialogTask(LoadTask loadtask, Exception ex) {
		this.parent = loadtask;
		this.error = ex;
	}

	@Override
	public final void run() {
		// Any exception while building or showing the dialog is swallowed, and then no alert
		// appears.
		try {
			new AlertDialog.Builder(CListView
					.getActivity(parent.listView)).setIcon(
					R.drawable.ic_action_warning).setTitle(
					R.string.alert_title).setMessage(
					error.getMessage()).setPositiveButton(
					R.string.alert_btn_retry, new ErrorRetryListener(this))
			.setNegativeButton(R.string.alert_btn_back, new ErrorFinishListener(this))
			.show();
		} catch (Exception e) {
		}
	}
}

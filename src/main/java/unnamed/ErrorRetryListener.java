/*
 * Retry button of the load-error dialog: it runs the list view's loader again on a new background
 * thread to repeat the failed load.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2672211.view.CListView;

final class ErrorRetryListener implements DialogInterface.OnClickListener {
	private LoadErrorDialogTask dialogTask;

	ErrorRetryListener(LoadErrorDialogTask dialog) {
		this.dialogTask = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		new Thread(CListView.getLoader(dialogTask.parent.listView))
				.start();
	}
}

/*
 * Negative button of the load-error dialog: it finishes the activity that hosts the list view
 * whose page load failed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2672211.view.CListView;

final class ErrorFinishListener implements DialogInterface.OnClickListener {
	private LoadErrorDialogTask dialogTask;

	ErrorFinishListener(LoadErrorDialogTask dialog) {
		this.dialogTask = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		CListView.getActivity(dialogTask.parent.listView).finish();
	}
}

/*
 * Runs on the UI thread after GridListLoader throws, showing an alert with the exception message.
 * The retry button runs LoadErrorRetryListener and the close button runs LoadErrorFinishListener.
 * Any exception while building or showing the dialog is dropped, and then no dialog appears.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2672211.view.CListGridImgTxtView;

final class LoadErrorDialogRunnable implements Runnable {
	final GridListLoader loader;
	private Exception error;

	LoadErrorDialogRunnable(GridListLoader loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(CListGridImgTxtView.getActivity(this.loader.view))
					.setIcon(R.drawable.global_error).setTitle(R.string.global_error)
					.setMessage(this.error.getMessage())
					.setPositiveButton(R.string.global_retry,
							new LoadErrorRetryListener(this))
					.setNegativeButton(R.string.close,
							new LoadErrorFinishListener(this)).show();
		} catch (Exception e) {
		}
	}
}

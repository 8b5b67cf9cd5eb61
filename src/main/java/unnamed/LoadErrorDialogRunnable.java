package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2672211.view.CListGridImgTxtView;

/**
 * Shows the load error with a retry button and a button that closes the host activity.
 */
final class LoadErrorDialogRunnable implements Runnable {
	final GridListLoader loader;
	private Exception error;

	LoadErrorDialogRunnable(GridListLoader loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}

	@Override
	public final void run() {
		// Any exception while building or showing the dialog is caught here, and then no error is
		// shown.
		try {
			new AlertDialog.Builder(CListGridImgTxtView.getActivity(this.loader.view))
					.setIcon(2130837662).setTitle(2131165224)
					.setMessage(this.error.getMessage())
					.setPositiveButton(2131165223,
							new LoadErrorRetryListener(this))
					.setNegativeButton(2131165225,
							new LoadErrorFinishListener(this)).show();
		} catch (Exception e) {
		}
	}
}

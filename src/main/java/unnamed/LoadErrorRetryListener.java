/*
 * Retry button of the load error dialog: shows the progress dialog again and starts the view's
 * loader on a new thread, with no change to the page or request of the failed attempt.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2672211.view.CListGridImgTxtView;

final class LoadErrorRetryListener implements android.content.DialogInterface.OnClickListener {
	private LoadErrorDialogRunnable dialog;

	LoadErrorRetryListener(LoadErrorDialogRunnable dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface di, int i) {
		CListGridImgTxtView.getProgressDialog(this.dialog.loader.view).show();
		new Thread(CListGridImgTxtView.getLoader(this.dialog.loader.view)).start();
	}
}

/*
 * Close button of the load error dialog: reaches the grid view through the dialog's loader and
 * finishes that view's activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2672211.view.CListGridImgTxtView;

final class LoadErrorFinishListener implements android.content.DialogInterface.OnClickListener {
	private LoadErrorDialogRunnable dialog;

	LoadErrorFinishListener(LoadErrorDialogRunnable dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface di, int i) {
		CListGridImgTxtView.getActivity(this.dialog.loader.view).finish();
	}
}

/*
 * Negative-button listener of the weibo detail error dialog: a click finishes the whole activity
 * that owns the loader's view, not just the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2672211.view.WeiboDetailPageView;

final class WeiboDetailErrorCloseListener implements DialogInterface.OnClickListener {
	
	private WeiboDetailErrorDialog errorDialog;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Cancel finishes the whole activity, not just the dialog.
		WeiboDetailPageView.getActivity(errorDialog.loader.view).finish();
	}
	
	WeiboDetailErrorCloseListener(WeiboDetailErrorDialog errorDialog) {
		this.errorDialog = errorDialog;
	}
}

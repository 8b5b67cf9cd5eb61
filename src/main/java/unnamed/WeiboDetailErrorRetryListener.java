/*
 * Retry button of the load error dialog; it restarts the page view's load task and shows its
 * progress dialog again.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2672211.view.WeiboDetailPageView;

final class WeiboDetailErrorRetryListener implements DialogInterface.OnClickListener {

	private WeiboDetailErrorDialog errorDialog;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The load task runs on its own new thread, so the click handler returns at once.
		new Thread(WeiboDetailPageView.getLoadTask(errorDialog.loader.view)).start();
		WeiboDetailPageView.getProgressDialog(errorDialog.loader.view).show();
	}
	
	WeiboDetailErrorRetryListener(WeiboDetailErrorDialog errorDialog) {
		this.errorDialog = errorDialog;
	}
}

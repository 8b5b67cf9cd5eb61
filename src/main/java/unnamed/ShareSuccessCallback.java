/*
 * Runs on the share activity's handler and shows the stored share response's status message;
 * ShareRequestTask posts it when that status is not a success.
 */
package unnamed;

import cn.zhui.client2672211.ShareActivity;

final class ShareSuccessCallback implements Runnable {
	ShareSuccessCallback(ShareRequestTask shareRequestTask) {
		parent = shareRequestTask;
	}

	private ShareRequestTask parent;

	public final void run() {
		ShareActivity.showMessage(parent.parent.activity, parent.parent.activity,
				ShareActivity.getResponse(parent.parent.activity).status.message);
	}
}

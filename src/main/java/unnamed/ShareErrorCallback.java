/*
 * Runs on the share activity's handler after ShareRequestTask throws, showing the exception's
 * message through ShareActivity.showMessage.
 */
package unnamed;

import cn.zhui.client2672211.ShareActivity;

final class ShareErrorCallback implements Runnable {
	 ShareErrorCallback(ShareRequestTask shareRequestTask, Exception exception) {
		parent = shareRequestTask;
		this.exception = exception;
	}

	private ShareRequestTask parent;
	private Exception exception;

	public final void run() {
		// getMessage may be null for some exceptions, and that null is passed on as the message.
		ShareActivity.showMessage(parent.parent.activity,
				parent.parent.activity, exception.getMessage());
	}
}

/*
 * Runs on the detail page's handler after a comment post fails, showing the server's status
 * message through the page reached via the sending runnable's listener.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopDetailPageView;

 final class CommentSendFailRunnable implements Runnable {
	private CommentSendRunnable parent;
	private CommentResult result;

	CommentSendFailRunnable(CommentSendRunnable parent, CommentResult result) {
		this.parent = parent;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopDetailPageView.showMessage(this.parent.parent.pageView, WeShopDetailPageView.getActivity(this.parent.parent.pageView), this.result.status.message);
	}
}

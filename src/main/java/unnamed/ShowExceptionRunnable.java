/*
 * Posted to the evaluation view's handler when submitting throws; it passes the exception's
 * message to the view's showMessage on the handler's thread.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopEvaluationView;

final class ShowExceptionRunnable implements Runnable {
	private SubmitRunnable parent;
	private Exception exception;

	ShowExceptionRunnable(SubmitRunnable submitRunnable, Exception e) {
		this.parent = submitRunnable;
		this.exception = e;
	}

	public final void run() {
		WeShopEvaluationView.showMessage(this.parent.parent.owner,
				WeShopEvaluationView.getActivity(this.parent.parent.owner), this.exception
						.getMessage());
	}
}

/*
 * Posted when the comment post returns a status without success; it shows the message from the
 * comment result's status through the evaluation view's showMessage and leaves the activity open.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopEvaluationView;

final class ShowUploadResultRunnable implements Runnable {
	private SubmitRunnable parent;
	private CommentResult result;

	ShowUploadResultRunnable(SubmitRunnable submitRunnable, CommentResult commentResult) {
		this.parent = submitRunnable;
		this.result = commentResult;
	}

	public final void run() {
		WeShopEvaluationView.showMessage(this.parent.parent.owner,
				WeShopEvaluationView.getActivity(this.parent.parent.owner), this.result.status.message);
	}
}

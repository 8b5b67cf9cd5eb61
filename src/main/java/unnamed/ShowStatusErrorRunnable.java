/*
 * Posted when the order-finish request returns a status without success; it shows that status
 * message through the evaluation view's showMessage and leaves the activity open.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopEvaluationView;

final class ShowStatusErrorRunnable implements Runnable {
	private SubmitRunnable parent;
	private ActionResult status;

	ShowStatusErrorRunnable(SubmitRunnable submitRunnable, ActionResult actionResult) {
		this.parent = submitRunnable;
		this.status = actionResult;
	}

	public final void run() {
		WeShopEvaluationView.showMessage(this.parent.parent.owner,
				WeShopEvaluationView.getActivity(this.parent.parent.owner), this.status.message);
	}
}

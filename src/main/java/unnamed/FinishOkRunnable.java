/*
 * Runs on the handler after a successful comment post: it shows the success toast, sets result
 * code 222 and closes the activity, so the caller sees 222.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2672211.view.WeShopEvaluationView;

final class FinishOkRunnable implements Runnable {
	private SubmitRunnable parent;

	FinishOkRunnable(SubmitRunnable submitRunnable) {
		this.parent = submitRunnable;
	}

	public final void run() {
		Toast.makeText(WeShopEvaluationView.getActivity(this.parent.parent.owner),
				R.string.submit_success, Toast.LENGTH_SHORT).show();
		WeShopEvaluationView.getActivity(this.parent.parent.owner).setResult(222);
		WeShopEvaluationView.getActivity(this.parent.parent.owner).finish();
	}
}

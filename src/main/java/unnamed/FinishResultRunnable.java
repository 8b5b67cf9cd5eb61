/*
 * Runs on the handler after the order-finish request succeeds. It shows the same toast as
 * FinishOkRunnable but sets result code 60235, so the caller can tell the two submit paths apart.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2672211.view.WeShopEvaluationView;

final class FinishResultRunnable implements Runnable {
	private SubmitRunnable parent;

	FinishResultRunnable(SubmitRunnable submitRunnable) {
		this.parent = submitRunnable;
	}

	public final void run() {
		Toast.makeText(WeShopEvaluationView.getActivity(this.parent.parent.owner),
				R.string.submit_success, Toast.LENGTH_SHORT).show();
		WeShopEvaluationView.getActivity(this.parent.parent.owner).setResult(60235);
		WeShopEvaluationView.getActivity(this.parent.parent.owner).finish();
	}
}

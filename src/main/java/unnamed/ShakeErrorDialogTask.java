/*
 * Shows an error alert with the shake error message and a single close button handled by
 * EmptyDialogClickListener. Any exception while building or showing the alert is printed and
 * swallowed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2672211.view.CShakeView;

public final class ShakeErrorDialogTask implements Runnable {
	private CShakeView shakeView;

	public ShakeErrorDialogTask(CShakeView shakeView) {
		this.shakeView = shakeView;
	}

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(CShakeView.getActivity(shakeView))
					.setIcon(R.drawable.global_error)
					.setTitle(R.string.global_error)
					.setMessage(R.string.shake_error)
					.setNegativeButton(R.string.close,
							new EmptyDialogClickListener(CShakeView.getActivity(shakeView))).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

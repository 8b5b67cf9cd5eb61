/*
 * Dialog button handler that dismisses the dialog, sets the pay list activity's result from
 * activity.b.l and finishes it. This is the same finish path PayResultHandler takes on status
 * {9000}.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2672211.PaylistActivity;

public final class PayResultDismissListener implements
		android.content.DialogInterface.OnClickListener {
	public PayResultDismissListener(PaylistActivity paylistactivity) {
		activity = paylistactivity;
	}

	private PaylistActivity activity;

	public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
		activity.setResult(
				activity.b.l);
		activity.finish();
	}
}

/*
 * Dialog button listener that only dismisses the dialog; the evaluation view passed to its
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2672211.view.WeShopEvaluationView;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
	public DismissDialogListener(WeShopEvaluationView owner) {
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.dismiss();
	}
}

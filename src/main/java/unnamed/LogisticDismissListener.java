/*
 * Dialog button listener that dismisses the dialog for any button pressed; its logistic-view
 * argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2672211.view.WeShopLogisticView;

public final class LogisticDismissListener implements DialogInterface.OnClickListener {
	public LogisticDismissListener(WeShopLogisticView logisticView) {
        super();
    }

	public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

/*
 * Dialog button listener whose click only dismisses its dialog; the view passed to the constructor
 * is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2672211.view.WeShopUserInfoView;

public final class DialogDismissClickListener implements DialogInterface.OnClickListener {

	public DialogDismissClickListener(WeShopUserInfoView userInfoView) {}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

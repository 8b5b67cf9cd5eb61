/*
 * Dialog button listener for the login view whose click does nothing; the constructor keeps
 * nothing from its argument either.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2672211.view.WeShopLoginView;

public final class LoginNoopDialogClickListener implements DialogInterface.OnClickListener {
	public LoginNoopDialogClickListener(WeShopLoginView loginView) {
        super();
    }

	public final void onClick(DialogInterface dialog, int which) {
    }
}

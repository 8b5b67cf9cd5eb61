/*
 * Click handler for the change-password submit button that keeps the old and new password fields
 * and starts a fresh background thread running ChangePasswordRunnable on each tap.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2672211.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener
{
	final ChangePasswordLayout parent;
	final EditText oldPasswordField;
	final EditText newPasswordField;

	ChangePasswordClickListener(ChangePasswordLayout l, ChangePasswordActivity a, EditText oldPassword, EditText newPassword)
	{
		parent = l;
		oldPasswordField = oldPassword;
		newPasswordField = newPassword;
	}

	public final void onClick(View v)
	{
		new Thread(new ChangePasswordRunnable(this)).start();
	}
}

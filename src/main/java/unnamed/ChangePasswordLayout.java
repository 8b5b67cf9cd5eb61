/*
 * Builds the change-password screen by inflating its layout into this view and finding the
 * old-password, new-password and submit views. It wires the submit button to a
 * ChangePasswordClickListener that carries both fields, then sets the activity's header title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2672211.ChangePasswordActivity;

public final class ChangePasswordLayout extends RelativeLayout
{
	/**
	 * ChangePasswordRunnable reaches the activity through the listener and this field, both for
	 * the request and for the UI handler.
	 */
	final ChangePasswordActivity activity;

	public ChangePasswordLayout(ChangePasswordActivity changePasswordActivity, Context context)
	{
		super(context);
		activity = changePasswordActivity;
		inflate(context, R.layout.change_password, this);
		EditText oldPassword = (EditText) findViewById(R.id.change_password_old);
		EditText newPassword = (EditText) findViewById(R.id.change_password_new);
		TextView editPassword = (TextView) findViewById(R.id.change_password_submit);
		editPassword.setOnClickListener(new ChangePasswordClickListener(this, changePasswordActivity, oldPassword, newPassword));
		changePasswordActivity.setHeaderTitle(getResources().getString(R.string.change_password_title), null);
	}
}

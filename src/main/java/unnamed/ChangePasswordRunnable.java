/*
 * Runs the password change off the UI thread: it reads both fields, sends them to the server's
 * password-edit endpoint and posts the server's message back through the activity's handler. On
 * success it blanks the stored password in the login preferences and closes the activity. Any
 * exception is posted to the handler as an error instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2672211.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordRunnable implements Runnable
{
	final ChangePasswordClickListener parent;

	ChangePasswordRunnable(ChangePasswordClickListener l)
	{
		parent = l;
	}

	public final void run()
	{
		try {
			String oldPassword = parent.oldPasswordField.getText().toString();
			String newPassword = parent.newPasswordField.getText().toString();
			ChangePasswordActivity a = parent.parent.activity;
			String url = UrlConfig.getServerUrl(a, "") + "/passport/UserPswEdit." + UrlConfig.extension 
					+ "?" + UrlConfig.getCommonParams(a);
			PasswordEditResult result = new PasswordEditResult(HttpClient.request(a, url, "OldPassWord=" + URLEncoder.encode(oldPassword)
						+ "&NewPassWord=" + URLEncoder.encode(newPassword), 0, false, true));
			final String info = result.status.message;
			// The message is posted before the success check, so the user sees the server's text
			// whether or not the change worked.
			ChangePasswordActivity.getHandler(parent.parent.activity).post(new PasswordEditMessageRunnable(this, info));
			if (!result.status.success) return ;
			SharedPreferences.Editor editor = parent.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
			editor.putString("password", "");
			editor.commit();
			parent.parent.activity.finish();
		} catch (Exception e) {
			ChangePasswordActivity.getHandler(parent.parent.activity).post(new PasswordEditErrorRunnable(this, e));
		}
	}
}

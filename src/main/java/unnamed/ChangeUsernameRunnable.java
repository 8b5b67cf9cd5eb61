/*
 * Changes the username on a background thread, with the new name in the query string and the
 * password in the form fields passed to HttpClient.request. It parses the reply as a
 * UserLoginResult and posts the server's message to the UI handler whether or not the change
 * succeeded. On success it saves the new login string and username in the login preferences, then
 * finishes the activity.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2672211.ChangeUsernameActivity;

import java.net.URLEncoder;

final class ChangeUsernameRunnable implements Runnable
{
	final ChangeUsernameClickListener parent;

	ChangeUsernameRunnable(ChangeUsernameClickListener l)
	{
		parent = l;
	}

	public final void run()
	{
		try {
			String password = parent.passwordField.getText().toString();
			String newUsername = parent.newUsernameField.getText().toString();
			ChangeUsernameActivity a = parent.parent.activity;
			String url = UrlConfig.getServerUrl(a, "") + "/passport/UserNameEdit." + UrlConfig.extension 
					+ "?NewUserName=" + URLEncoder.encode(newUsername) + UrlConfig.getCommonParams(a);
			UserLoginResult result = new UserLoginResult(HttpClient.request(a, url, "PassWord=" + URLEncoder.encode(password), 0, false, true));
			final String info = result.status.message;
			ChangeUsernameActivity.getHandler(parent.parent.activity).post(new UsernameEditMessageRunnable(this, info));
			if (!result.status.success) return ;
			// The new login string is set in memory as well as saved, so later requests in this
			// process use it.
			UrlConfig.loginString = result.loginString;
			SharedPreferences.Editor editor = parent.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
			editor.putString("loginstr", result.loginString);
			editor.putString("username", newUsername);
			editor.commit();
			parent.parent.activity.finish();
		} catch (Exception e) {
			ChangeUsernameActivity.getHandler(parent.parent.activity).post(new UsernameEditErrorRunnable(this, e));
		}
	}
}

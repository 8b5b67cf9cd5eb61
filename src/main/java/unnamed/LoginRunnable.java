/*
 * Logs in on a background thread, with the username in the query string and the password in the
 * form fields given to HttpClient.request. On success the login string is kept in UrlConfig and
 * saved with the username in the login preferences, the result is set to RESULT_OK and the
 * activity finishes. A failed result or an exception is posted to the activity's handler instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2672211.LoginActivity;

import java.net.URLEncoder;

final class LoginRunnable implements Runnable
{
	final LoginClickListener parent;
	private String username;
	private String password;

	LoginRunnable(LoginClickListener clickListener, String username, String password)
	{
		parent = clickListener;
		this.username = username;
		this.password = password;
	}

	public final void run()
	{
		try {
			LoginActivity a = parent.parent.activity;
			String url = UrlConfig.getServerUrl(a, "") + "/passport/UserLogin." + UrlConfig.extension
					+ "?u=" + URLEncoder.encode(username) + UrlConfig.getCommonParams(a);
			UserLoginResult result = new UserLoginResult(HttpClient.request(a, url, "p=" + URLEncoder.encode(password), 0, false, true));
			if (result.status.success) {
				UrlConfig.loginString = result.loginString;
				SharedPreferences.Editor editor = parent.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				editor.putString("loginstr", result.loginString);
				editor.putString("username", username);
				// Only the login string and username are kept; the stored password is set to
				// empty.
				editor.putString("password", "");
				editor.commit();
				parent.parent.activity.setResult(Activity.RESULT_OK);
				parent.parent.activity.finish();
			} else {
				LoginActivity.getHandler(parent.parent.activity).post(new LoginFailedRunnable(this, result));
			}
		} catch (Exception e) {
			LoginActivity.getHandler(parent.parent.activity).post(new LoginErrorRunnable(this, e));
		}
	}
}

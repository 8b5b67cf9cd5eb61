/*
 * Worker-thread registration request. It builds the UserReg URL with the encoded username and the
 * optional phone and email, passes the encoded password separately, and parses the reply as a
 * UserLoginResult. On success it stores the login string globally and in the login preferences,
 * then returns RESULT_OK and finishes the activity. On a failed status or any exception it shows
 * an error dialog through DialogUtil.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2672211.RegActivity;

import java.net.URLEncoder;

final class RegisterRequestTask implements Runnable {
	RegisterRequestTask(RegisterClickListener registerclicklistener, String username, String password, String phone, String email) {
		parent = registerclicklistener;
		this.username = username;
		this.password = password;
		this.phone = phone;
		this.email = email;
	}

	private RegisterClickListener parent;
	private String username;
	private String password;
	private String phone;
	private String email;

	public final void run() {
		try {
			RegActivity regactivity = this.parent.parent.activity;
			String username = this.username;
			String password = this.password;
			String phone = this.phone;
			String email = this.email;

			// UserName comes right after the question mark and the common parameters follow it;
			// URLEncoder.encode without a charset uses the platform default encoding.
			String url = UrlConfig.getServerUrl(regactivity, "") + "/passport/UserReg." + UrlConfig.extension + "?UserName=" + URLEncoder.encode(username) + UrlConfig.getCommonParams(regactivity);
			// With phone 555 and an empty email, only &UserPhone=555 is added after the common
			// parameters.
			if (phone != null && !phone.equals("")) {
				url = url + "&UserPhone=" + URLEncoder.encode(phone);
			}
			if (email != null && !email.equals("")) {
				url = url + "&UserEmail=" + URLEncoder.encode(email);
			}

			// The password goes in a separate argument, not in the URL query.
			UserLoginResult result = new UserLoginResult(HttpClient.request(regactivity, url, "PassWord=" + URLEncoder.encode(password), 0, false, true));
			if (result.status.success) {
				UrlConfig.loginString = result.loginString;
				SharedPreferences sharedpreferences = this.parent.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedpreferences.edit();
				editor.putString("loginstr", result.loginString);
				editor.putString("username", this.username);
				// The password entry is written as empty, so UserInfoView shows its UserInfo_08
				// text instead of a password.
				editor.putString("password", "");
				// commit writes synchronously; this runs on the worker thread.
				editor.commit();

				this.parent.parent.activity.setResult(Activity.RESULT_OK);
				this.parent.parent.activity.finish();
			} else {
				DialogUtil.showError(regactivity, result.status.message, result.status);
			}
		} catch (Exception e) {
			// Any exception, including a failed request or parse, shows the generic unknown-error
			// text with no status.
			DialogUtil.showError(this.parent.parent.activity, this.parent.parent.activity.getString(R.string.unknown_error), null);
		}
	}
}

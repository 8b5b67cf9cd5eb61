/*
 * Builds the login screen by inflating its layout and finding the username, password and login
 * views. It wires the login button to a LoginClickListener that carries both fields, then sets the
 * activity's header title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2672211.LoginActivity;

public final class LoginLayout extends RelativeLayout
{
	final LoginActivity activity;

	public LoginLayout(LoginActivity loginActivity, Context context)
	{
		super(context);
		activity = loginActivity;
		inflate(context, R.layout.login, this);
		EditText username = (EditText) findViewById(R.id.login_username);
		EditText password = (EditText) findViewById(R.id.login_password);
		TextView login = (TextView) findViewById(R.id.login_button);
		login.setOnClickListener(new LoginClickListener(this, loginActivity, username, password));
		loginActivity.setHeaderTitle(getResources().getString(R.string.login_title), null);
	}
}

package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2672211.LoginActivity;

public final class LoginLayout extends RelativeLayout
{
	final LoginActivity activity;

	public LoginLayout(LoginActivity a, Context c)
	{
		super(c);
		activity = a;
		inflate(c, R.layout.login, this);
		EditText username = (EditText) findViewById(R.id.login_username);
		EditText password = (EditText) findViewById(R.id.login_password);
		TextView login = (TextView) findViewById(R.id.login_button);
		login.setOnClickListener(new LoginClickListener(this, a, username, password));
		a.setHeaderTitle(getResources().getString(R.string.login_title), null);
	}
}

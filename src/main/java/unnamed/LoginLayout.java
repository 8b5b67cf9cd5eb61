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
		inflate(c, 2130903100, this);
		EditText username = (EditText) findViewById(2131296393);
		EditText password = (EditText) findViewById(2131296519);
		TextView login = (TextView) findViewById(2131296520);
		login.setOnClickListener(new LoginClickListener(this, a, username, password));
		a.setHeaderTitle(getResources().getString(2131165353), null);
	}
}

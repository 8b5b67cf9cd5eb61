/*
 * Login button handler that trims the username and password and does nothing if either is empty.
 * Otherwise it starts a new thread running LoginRunnable with the trimmed values.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2672211.LoginActivity;

final class LoginClickListener implements View.OnClickListener
{
	final LoginLayout parent;
	private EditText usernameField;
	private EditText passwordField;

	LoginClickListener(LoginLayout l, LoginActivity a, EditText username, EditText password)
	{
		parent = l;
		usernameField = username;
		passwordField = password;
	}

	public final void onClick(View v)
	{
		// The text is read here on the UI thread and handed to the runnable as plain strings.
		String username = usernameField.getText().toString().trim();
		String password = passwordField.getText().toString().trim();
		if ((username == null) || (password == null) || (username.equals("")) || (password.equals("")))
		{
			return;
		}
		new Thread(new LoginRunnable(this, username, password)).start();
	}
}

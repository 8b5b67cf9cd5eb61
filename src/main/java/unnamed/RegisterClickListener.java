/*
 * Register button handler. It reads and trims the four form fields and starts RegisterRequestTask
 * on a new thread when both username and password are non-empty. Otherwise the click does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2672211.RegActivity;

final class RegisterClickListener implements View.OnClickListener {
	/**
	 * The activity argument is not kept; the task reaches the activity through the form.
	 */
	RegisterClickListener(RegisterFormView form, RegActivity activity, EditText username, EditText password, EditText phone, EditText email) {
		parent = form;
		usernameField = username;
		passwordField = password;
		phoneField = phone;
		emailField = email;
	}

	public final void onClick(View view) {
		String username = usernameField.getText().toString().trim();
		String password = passwordField.getText().toString().trim();
		String phone = phoneField.getText().toString().trim();
		String email = emailField.getText().toString().trim();
		// Phone and email may be empty here; RegisterRequestTask leaves them out of the URL in
		// that case.
		if (username != null && password != null && !username.equals("") && !password.equals(""))
			(new Thread(new RegisterRequestTask(this, username, password, phone, email))).start();
	}

	final RegisterFormView parent;
	private EditText usernameField;
	private EditText passwordField;
	private EditText phoneField;
	private EditText emailField;
}

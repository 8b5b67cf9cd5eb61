package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2672211.RegActivity;

final class RegisterClickListener implements View.OnClickListener {
	RegisterClickListener(RegisterFormView registerformview, RegActivity regactivity, EditText edittext, EditText edittext1, EditText edittext2, EditText edittext3) {
		parent = registerformview;
		usernameField = edittext;
		passwordField = edittext1;
		phoneField = edittext2;
		emailField = edittext3;
	}

	public final void onClick(View view) {
		String username = usernameField.getText().toString().trim();
		String password = passwordField.getText().toString().trim();
		String phone = phoneField.getText().toString().trim();
		String email = emailField.getText().toString().trim();
		if (username != null && password != null && !username.equals("") && !password.equals(""))
			(new Thread(new RegisterRequestTask(this, username, password, phone, email))).start();
	}

	final RegisterFormView parent;
	private EditText usernameField;
	private EditText passwordField;
	private EditText phoneField;
	private EditText emailField;
}

/*
 * Registration form view. It inflates the reg_userinfo layout into itself, finds the four input
 * fields and the register button, and hands the fields to a RegisterClickListener. It also sets
 * the activity's header title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2672211.R;
import cn.zhui.client2672211.RegActivity;

public final class RegisterFormView extends RelativeLayout {
	public RegisterFormView(RegActivity regactivity, Context context) {
		super(context);
		activity = regactivity;
		inflate(context, R.layout.reg_userinfo, this);
		EditText username = (EditText) findViewById(R.id.regedittextusername);
		EditText password = (EditText) findViewById(R.id.regedittextpassword);
		EditText phone = (EditText) findViewById(R.id.regeditextphone);
		EditText email = (EditText) findViewById(R.id.regedittextemail);
		TextView registerButton = (TextView) findViewById(R.id.registerbtn);
		// The listener keeps references to the fields, so it reads whatever is typed at click
		// time.
		registerButton.setOnClickListener(new RegisterClickListener(this, activity, username, password, phone, email));
		activity.setHeaderTitle(getResources().getString(R.string.register_button), null);
	}

	final RegActivity activity;
}

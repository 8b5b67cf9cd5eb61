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
		EditText edittext = (EditText) findViewById(R.id.regedittextusername);
		EditText edittext1 = (EditText) findViewById(R.id.regedittextpassword);
		EditText edittext2 = (EditText) findViewById(R.id.regeditextphone);
		EditText edittext3 = (EditText) findViewById(R.id.regedittextemail);
		TextView textview = (TextView) findViewById(R.id.registerbtn);
		textview.setOnClickListener(new RegisterClickListener(this, activity, edittext, edittext1, edittext2, edittext3));
		activity.setHeaderTitle(getResources().getString(R.string.register_button), null);
	}

	final RegActivity activity;
}

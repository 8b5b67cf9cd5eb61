package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2672211.ChangePasswordActivity;

public final class ChangePasswordLayout extends RelativeLayout
{
	final ChangePasswordActivity activity;

	public ChangePasswordLayout(ChangePasswordActivity a, Context c)
	{
		super(c);
		activity = a;
		inflate(c, 2130903063, this);
		EditText oldPassword = (EditText) findViewById(2131296344);
		EditText newPassword = (EditText) findViewById(2131296345);
		TextView editPassword = (TextView) findViewById(2131296346);
		editPassword.setOnClickListener(new ChangePasswordClickListener(this, a, oldPassword, newPassword));
		a.setHeaderTitle(getResources().getString(2131165347), null);
	}
}

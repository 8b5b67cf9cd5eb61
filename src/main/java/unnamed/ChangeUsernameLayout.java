package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2672211.ChangeUsernameActivity;

public final class ChangeUsernameLayout extends RelativeLayout
{
	final ChangeUsernameActivity activity;

	public ChangeUsernameLayout(ChangeUsernameActivity a, Context c)
	{
		super(c);
		activity = a;
		inflate(c, 2130903057, this);
		EditText password = (EditText) findViewById(2131296328);
		EditText newUsername = (EditText) findViewById(2131296329);
		TextView editUsername = (TextView) findViewById(2131296331);
		editUsername.setOnClickListener(new ChangeUsernameClickListener(this, a, password, newUsername));
		a.setHeaderTitle(getResources().getString(2131165346), null);
	}
}

/*
 * Builds the change-username screen by inflating its layout and finding the password, new-username
 * and submit views. It wires the submit button to a ChangeUsernameClickListener that carries both
 * fields, then sets the activity's header title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2672211.ChangeUsernameActivity;

public final class ChangeUsernameLayout extends RelativeLayout
{
	/**
	 * ChangeUsernameRunnable reaches the activity through the listener and this field, both for
	 * the request and for the UI handler.
	 */
	final ChangeUsernameActivity activity;

	public ChangeUsernameLayout(ChangeUsernameActivity changeUsernameActivity, Context context)
	{
		super(context);
		activity = changeUsernameActivity;
		inflate(context, R.layout.change_username, this);
		EditText password = (EditText) findViewById(R.id.change_username_password);
		EditText newUsername = (EditText) findViewById(R.id.change_username_new);
		TextView editUsername = (TextView) findViewById(R.id.change_username_submit);
		editUsername.setOnClickListener(new ChangeUsernameClickListener(this, changeUsernameActivity, password, newUsername));
		changeUsernameActivity.setHeaderTitle(getResources().getString(R.string.change_username), null);
	}
}

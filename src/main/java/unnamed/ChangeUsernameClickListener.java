/*
 * Click handler for the change-username submit button; it holds the password and new-username
 * fields and starts a new thread running ChangeUsernameRunnable on every tap.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2672211.ChangeUsernameActivity;

final class ChangeUsernameClickListener implements View.OnClickListener
{
	final ChangeUsernameLayout parent;
	final EditText passwordField;
	final EditText newUsernameField;

	ChangeUsernameClickListener(ChangeUsernameLayout l, ChangeUsernameActivity a, EditText password, EditText newUsername)
	{
		parent = l;
		passwordField = password;
		newUsernameField = newUsername;
	}

	public final void onClick(View v)
	{
		new Thread(new ChangeUsernameRunnable(this)).start();
	}
}

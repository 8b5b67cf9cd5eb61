package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/** Logs out once confirmed: forgets the login string, here and in the saved login, and closes the account screen. */
final class ConfirmPositiveListener implements DialogInterface.OnClickListener {
	private final LogoutClickListener parent;

	ConfirmPositiveListener(LogoutClickListener parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int which) {
		UrlConfig.loginString = "";
		parent.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "").commit();
		parent.parent.activity.finish();
	}
}

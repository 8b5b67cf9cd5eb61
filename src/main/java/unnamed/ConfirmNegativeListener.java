package unnamed;

import android.content.DialogInterface;

/** Closes the account dialog without doing anything. */
final class ConfirmNegativeListener implements DialogInterface.OnClickListener {
	ConfirmNegativeListener(LogoutClickListener parent) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

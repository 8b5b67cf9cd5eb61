package unnamed;

import android.content.DialogInterface;

/** The Close button of the plain error alert: closes the alert. */
final class CancelClickListener implements DialogInterface.OnClickListener {
	CancelClickListener(ResultLauncher launcher) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

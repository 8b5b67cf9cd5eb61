package unnamed;

import android.content.DialogInterface;

/** Cancel of the exit question: the app stays. */
final class ExitCancelClickListener implements DialogInterface.OnClickListener {
	ExitCancelClickListener(HtmlModeTouchListener touchListener) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

/*
 * Only dismisses the download dialog; the DownloadListener passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.DownloadListener;

/** Closes the download question without downloading. */
public final class DownloadCancelListener implements DialogInterface.OnClickListener {
	public DownloadCancelListener(DownloadListener owner) {
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

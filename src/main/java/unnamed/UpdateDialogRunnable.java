/*
 * Shows an alert with the given message on the options activity reached through
 * task.owner.adapter. Download starts an ACTION_VIEW intent for the parsed url, and Cancel only
 * closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2672211.OptionListActivity;
import cn.zhui.client2672211.R;

/** Shows the new version; Download opens its URL. */
final class UpdateDialogRunnable implements Runnable {
	private final UpdateCheckTask task;
	private final String message;
	private final String url;

	UpdateDialogRunnable(UpdateCheckTask task, String message, String url) {
		this.task = task;
		this.message = message;
		this.url = url;
	}

	@Override
	public void run() {
		// Declared final so that the Download lambda can capture it.
		final OptionListActivity activity = task.owner.adapter.activity;
		// The intent is built only when Download is pressed, using the url given at construction.
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.optionlist_download, (d, w) -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))))
				.setNegativeButton(R.string.cancel, null).show();
	}
}

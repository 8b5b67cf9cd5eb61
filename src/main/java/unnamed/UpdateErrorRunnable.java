/*
 * Shows an error dialog on the options activity reached through the task's owner adapter. It has
 * the global_error icon, the update_failure title, the exception's message as text and a single OK
 * button that only closes it.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2672211.R;

/** Says that the update check failed. */
final class UpdateErrorRunnable implements Runnable {
	private final UpdateCheckTask task;
	private final Exception error;

	UpdateErrorRunnable(UpdateCheckTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public void run() {
		new AlertDialog.Builder(task.owner.adapter.activity).setIcon(R.drawable.global_error).setTitle(R.string.update_failure).setMessage(error.getMessage()).setPositiveButton(R.string.ok, null).show();
	}
}

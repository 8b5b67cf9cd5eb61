package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2672211.R;

/** Says that no newer version is there, with the server's message if it gave one. */
final class NoUpdateRunnable implements Runnable {
	private final UpdateCheckTask task;
	private final UpdateInfo info;

	NoUpdateRunnable(UpdateCheckTask task, UpdateInfo info) {
		this.task = task;
		this.info = info;
	}

	@Override
	public void run() {
		String message = info.status.message == null || info.status.message.isEmpty() ? task.owner.adapter.activity.getString(R.string.update_none) : info.status.message;
		new AlertDialog.Builder(task.owner.adapter.activity).setMessage(message).setPositiveButton(R.string.ok, null).show();
	}
}

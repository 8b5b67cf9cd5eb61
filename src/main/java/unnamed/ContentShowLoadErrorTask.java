/*
 * Reports a failed content load on the UI thread with one dialog. Both of its buttons route back
 * to this object's onClick.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.zhui.client2672211.view.ContentShowView;

/** A content load that threw: a dialog offering Retry (load again) and Close (leave the screen). */
public final class ContentShowLoadErrorTask implements Runnable, DialogInterface.OnClickListener {
	private final ContentShowView contentView;
	private final Exception error;

	public ContentShowLoadErrorTask(ContentShowLoadTask task, Exception error) {
		contentView = task.contentView;
		this.error = error;
	}

	public void run() {
		new AlertDialog.Builder(contentView.context).setIcon(R.drawable.global_error).setTitle(R.string.global_error).setMessage(contentView.context.getString(R.string.unknown_error))
				.setPositiveButton(R.string.global_retry, this).setNegativeButton(R.string.close, this).show();
	}

	public void onClick(DialogInterface dialog, int which) {
		// Retry shows the progress dialog again and reruns the view's loadContent runnable on a
		// new thread. Any other button, here Close, finishes the activity.
		if (which == DialogInterface.BUTTON_POSITIVE) {
			contentView.progressDialog.show();
			new Thread(contentView.loadContent).start();
		} else {
			contentView.context.finish();
		}
	}
}

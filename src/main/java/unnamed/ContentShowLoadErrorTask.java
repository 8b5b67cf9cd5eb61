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
		new AlertDialog.Builder(contentView.context).setIcon(2130837662).setTitle(2131165224).setMessage(contentView.context.getString(2131165199))
				.setPositiveButton(2131165223, this).setNegativeButton(2131165225, this).show();
	}

	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			contentView.progressDialog.show();
			new Thread(contentView.loadContent).start();
		} else {
			contentView.context.finish();
		}
	}
}

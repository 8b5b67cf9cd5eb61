/*
 * Runnable that creates and shows an already configured alert dialog, so it can be posted to the
 * UI thread's handler.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2672211.view.ContentShowView;

public final class ContentShowDialogTask implements Runnable {

	private AlertDialog.Builder builder;
	
	public ContentShowDialogTask(ContentShowView contentShowView, AlertDialog.Builder dialog){
		builder = dialog;
	}
	
	public final void run() {
		builder.create().show();
	}
}

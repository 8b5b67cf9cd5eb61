/*
 * Dialog button handler that shows the option list's progress dialog and starts LogoutRequestTask
 * on a new thread, keeping the network call off the main thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2672211.OptionListActivity;

final class LogoutConfirmListener implements
		android.content.DialogInterface.OnClickListener {
	 LogoutConfirmListener(
			OptionLogoutClickListener clickListener) {
		parent = clickListener;
	}

	final OptionLogoutClickListener parent;

	public final void onClick(DialogInterface dialoginterface, int i) {
		// The dialog shown here is dismissed later by the success or failure callback.
		OptionListActivity.getProgressDialog(parent.adapter.activity).show();
		(new Thread(new LogoutRequestTask(this))).start();
	}
}

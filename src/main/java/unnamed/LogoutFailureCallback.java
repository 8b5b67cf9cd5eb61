/*
 * Runs on the option list activity's handler after a logout request fails or throws. It shows a
 * short failure toast and dismisses the progress dialog opened by LogoutConfirmListener.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2672211.OptionListActivity;
import cn.zhui.client2672211.R;

final class LogoutFailureCallback implements Runnable {
	 LogoutFailureCallback(LogoutRequestTask logoutrequesttask) {
		parent = logoutrequesttask;
	}

	private LogoutRequestTask parent;

	public final void run() {
		// The activity is reached through this task, the confirm listener and the menu listener's
		// adapter.
		Toast.makeText(
				parent.parent.parent.adapter.activity,
				parent.parent.parent.adapter.activity
						.getString(R.string.mylogin_failure),
				Toast.LENGTH_SHORT).show();
		OptionListActivity.getProgressDialog(parent.parent.parent.adapter.activity).dismiss();
	}
}

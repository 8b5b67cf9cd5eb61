/*
 * Main-thread completion of a successful logout. It clears the global logged-in flag and returns
 * result code 10099 with the activity's fromUserInfo flag as an extra. It then shows a success
 * toast, finishes the option list activity and dismisses its progress dialog.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client2672211.MyApplication;
import cn.zhui.client2672211.OptionListActivity;
import cn.zhui.client2672211.R;

final class LogoutSuccessCallback implements Runnable {
	 LogoutSuccessCallback(LogoutRequestTask logoutrequesttask) {
		parent = logoutrequesttask;
	}

	private LogoutRequestTask parent;

	public final void run() {
		MyApplication.loggedIn = false;
		Intent intent = new Intent();
		// The fromUserInfo value is copied from the activity into the result intent for the
		// caller.
		intent.putExtra("isFromUserInfo", parent.parent.parent.adapter.activity.fromUserInfo);

		parent.parent.parent.adapter.activity.setResult(10099, intent);
		Toast.makeText(parent.parent.parent.adapter.activity,
				parent.parent.parent.adapter.activity.getString(R.string.mylogin_success),
				Toast.LENGTH_SHORT).show();
		parent.parent.parent.adapter.activity.finish();
		OptionListActivity.getProgressDialog(parent.parent.parent.adapter.activity).dismiss();
	}
}

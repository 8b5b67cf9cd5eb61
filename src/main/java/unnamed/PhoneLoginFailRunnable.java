/*
 * Shows the server's failure message from a phone login as a short toast on the login activity.
 * The activity is left open.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2672211.view.WeShopLoginView;

final class PhoneLoginFailRunnable implements Runnable {
	private LoginResult result;

    private PhoneLoginRunnable loginRunnable;

	
	PhoneLoginFailRunnable(PhoneLoginRunnable loginRunnable, LoginResult result) {
        super();
        this.loginRunnable = loginRunnable;
        this.result = result;
    }

	public final void run() {
        Toast.makeText(WeShopLoginView.getActivity(this.loginRunnable.clickListener.loginView), this.result.status.message, Toast.LENGTH_SHORT).show();
    }
}

/*
 * Shows the server's success message from a phone login as a short toast, then finishes the login
 * activity. PhoneLoginRunnable posts it only after the login state has been stored.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2672211.view.WeShopLoginView;

final class PhoneLoginSuccessRunnable implements Runnable {
	private LoginResult result;
    private PhoneLoginRunnable loginRunnable;

	
	PhoneLoginSuccessRunnable(PhoneLoginRunnable loginRunnable, LoginResult result) {
        super();
        this.loginRunnable = loginRunnable;
        this.result = result;
    }

	public final void run() {
        Toast.makeText(WeShopLoginView.getActivity(this.loginRunnable.clickListener.loginView), this.result.status.message, Toast.LENGTH_SHORT).show();
        WeShopLoginView.getActivity(this.loginRunnable.clickListener.loginView).finish();
    }
}

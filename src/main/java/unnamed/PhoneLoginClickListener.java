/*
 * Login-button handler that hides the soft keyboard using the code input's window token, then runs
 * PhoneLoginRunnable on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.WeShopLoginView;

public final class PhoneLoginClickListener implements View.OnClickListener {
    final WeShopLoginView loginView;

    public PhoneLoginClickListener(WeShopLoginView loginView) {
        super();
        this.loginView = loginView;
    }

    public final void onClick(View view) {
        WeShopLoginView.getInputMethodManager(this.loginView).hideSoftInputFromWindow(WeShopLoginView.getCodeInput(this.loginView).getWindowToken(), 0);
        new Thread(new PhoneLoginRunnable(this)).start();
    }
}

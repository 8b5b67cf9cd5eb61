package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import cn.zhui.client2672211.view.WeShopLoginView;

public final class LoginSendCodeClickListener implements View.OnClickListener {
    final WeShopLoginView loginView;

    public LoginSendCodeClickListener(WeShopLoginView loginView) {
        super();
        this.loginView = loginView;
    }

    public final void onClick(View view) {
        // An empty phone field, or any length other than 11, is rejected with a long toast before
        // any request is made.
        if(WeShopLoginView.getPhoneInput( this.loginView).getText().length() == 0) {
            Toast.makeText(WeShopLoginView.getActivity(this.loginView), R.string.phone_empty, Toast.LENGTH_LONG).show();
            return;
        }
        if(WeShopLoginView.getPhoneInput( this.loginView).getText().length() != 11) {
            Toast.makeText(WeShopLoginView.getActivity(this.loginView), R.string.phone_invalid, Toast.LENGTH_LONG).show();
            return;
        }
        // The request thread and the 60-second countdown start together, so the button is disabled
        // whether or not the request succeeds. The countdown runs on the pool, so that the app's
        // other tasks do not wait behind it.
        new Thread(new SendCodeRunnable(this)).start();
        new SendCodeCountdownTask(this.loginView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[]{Integer.valueOf(60)});

    }
}

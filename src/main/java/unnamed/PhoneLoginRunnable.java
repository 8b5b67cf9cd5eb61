/*
 * Performs the phone-and-code login on a worker thread. The login URL is built from the server
 * address, the encoded phone and code, and the common parameters, and the reply is wrapped in a
 * LoginResult. On success the user and login string are stored globally and in preferences before
 * PhoneLoginSuccessRunnable is posted. Otherwise PhoneLoginFailRunnable is posted.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.MyApplication;
import cn.zhui.client2672211.view.WeShopLoginView;

import java.net.URLEncoder;

final class PhoneLoginRunnable implements Runnable {
	final PhoneLoginClickListener clickListener;

    PhoneLoginRunnable(PhoneLoginClickListener listener) {
        this.clickListener = listener;
    }

	@Override
	public final void run() {
        try {
            BaseActivity activity = WeShopLoginView.getActivity(this.clickListener.loginView);
            String phone= WeShopLoginView.getPhoneInput(this.clickListener.loginView).getText().toString();
            String code = WeShopLoginView.getCodeInput(this.clickListener.loginView).getText().toString();
            StringBuilder tUrl = new StringBuilder(String.valueOf(UrlConfig.getServerUrl(activity, "")));
            tUrl.append("/weshop/login/WsUserLoginByPhone.");
            tUrl.append(UrlConfig.extension);
            tUrl.append("?phone=");
            tUrl.append(URLEncoder.encode(phone));
            tUrl.append("&code=");
            tUrl.append(URLEncoder.encode(code));
            tUrl.append(UrlConfig.getCommonParams(activity));
            LoginResult result = new LoginResult(HttpClient.request(activity, tUrl.toString(), 0, true, false));
            if(result.status.success)
            {
                // The global user, the logged-in flag and the login string are all set before the
                // success runnable is posted, so they are in place when it finishes the activity.
                MyApplication.currentUser = result.user;
                MyApplication.loggedIn = true;
                UrlConfig.loginString = result.user.loginString;
                // The login string is saved under the key "loginstr" in the private "login"
                // preferences. commit writes synchronously and returns only when done, and here it
                // runs off the UI thread.
                activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", UrlConfig.loginString).commit();
                WeShopLoginView.getHandler(this.clickListener.loginView).post(new PhoneLoginSuccessRunnable(this, result));
            }else{
                WeShopLoginView.getHandler(this.clickListener.loginView).post(new PhoneLoginFailRunnable(this, result));
            }

        } catch (Exception e) {
            // Any exception shows the generic error instead of the success or failure toast.
            e.printStackTrace();
            DialogUtil.showError(WeShopLoginView.getActivity(this.clickListener.loginView), WeShopLoginView.getActivity(this.clickListener.loginView).getString(R.string.unknown_error), null);
        }

    }
}

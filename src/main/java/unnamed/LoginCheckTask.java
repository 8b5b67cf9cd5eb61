/*
 * Checks the login state and copies it into MyApplication. doInBackground requests the login-check
 * URL and keeps the parsed LoginResult in a field. onPostExecute then stores the logged-in flag,
 * token and user name when that result reports success.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import cn.zhui.client2672211.MyApplication;

public final class LoginCheckTask extends AsyncTask {
    @Override
    protected final Object doInBackground(Object[] arg0) {
        return fetchLoginStatus();
    }

    @Override
    protected final void onPostExecute(Object result) {
        LoginResult result2 = (LoginResult)result;
        // A null result means the request or parsing threw before any result was stored. The error
        // dialog that follows needs the context to be an Activity. A result without success
        // changes nothing.
        if(result != null){
            if(result2.status.success) {
                // Logged in means a non-zero user id.
                MyApplication.loggedIn = loginResult.userId != 0;
                MyApplication.token = loginResult.token;
                MyApplication.userName = loginResult.userName;
            }
        } else {
            DialogUtil.showError((Activity)this.context, this.context.getString(R.string.unknown_error), null);
        }
        super.onPostExecute(result2);
    }

    public LoginCheckTask(Context context2) {
        this.context = context2;
    }

    private Context context;
    private LoginResult loginResult;

    private LoginResult fetchLoginStatus() {
        try {
            String representation = UrlConfig.getServerUrl(this.context, "") + "/weshop/login/WsUserLoginCheck." + UrlConfig.extension + "?" + UrlConfig.getCommonParams(this.context);
            this.loginResult = new LoginResult(HttpClient.request(this.context, representation, 0, true, false));
        } catch(Exception exception) {
            exception.printStackTrace();
        }
        return this.loginResult;
    }

    @Override
    protected final void onCancelled() {
        super.onCancelled();
    }
}

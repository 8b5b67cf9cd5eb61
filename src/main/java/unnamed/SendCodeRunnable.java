/*
 * Requests a verification code for the entered phone number on a worker thread. The send-code URL
 * is built from the server address, the encoded phone and the common parameters. Only the
 * StatusInfo section of the reply is read, into an ActionResult.
 */
package unnamed;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.view.WeShopLoginView;

import java.net.URLEncoder;

final class SendCodeRunnable implements Runnable {
	final LoginSendCodeClickListener clickListener;

	
	SendCodeRunnable(LoginSendCodeClickListener clickListener) {
        super();
        this.clickListener = clickListener;
    }

	public final void run() {
        try {
            BaseActivity activity = WeShopLoginView.getActivity(this.clickListener.loginView);
            String phone = WeShopLoginView.getPhoneInput(this.clickListener.loginView).getText().toString();
            StringBuilder url = new StringBuilder(String.valueOf(UrlConfig.getServerUrl(activity, "")));
            url.append("/weshop/login/WsUserLoginSendPhoneCode.");
            url.append(UrlConfig.extension);
            url.append("?phone=");
            url.append(URLEncoder.encode(phone));
            url.append(UrlConfig.getCommonParams(activity));
            ActionResult result = new ActionResult(HttpClient.request(activity,
                    url.toString(), 0, true, false).getSection("StatusInfo"));
            // Only a failure is reported, through ShowSendCodeResultRunnable on the view's
            // handler. A success shows nothing here.
            if(!result.success) {
                WeShopLoginView.getHandler(this.clickListener.loginView).post(new ShowSendCodeResultRunnable(this, result));
            }
        } catch(Exception e) {
            // Network and parse errors show the generic error.
            e.printStackTrace();
            DialogUtil.showError(WeShopLoginView.getActivity(this.clickListener.loginView), WeShopLoginView.getActivity(this.clickListener.loginView).getString(R.string.unknown_error), null);
        }
    }
}

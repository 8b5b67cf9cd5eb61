/*
 * Worker-thread logout request. It builds the logout URL from the server base, the extension and
 * the common parameters. It reads the StatusInfo section of the reply into an ActionResult, then
 * posts the success or failure callback to the activity's handler.
 */
package unnamed;

import cn.zhui.client2672211.OptionListActivity;

final class LogoutRequestTask implements Runnable {
	 LogoutRequestTask(LogoutConfirmListener logoutconfirmlistener) {
		parent = logoutconfirmlistener;
	}

	final LogoutConfirmListener parent;

	public final void run() {
		try {
			OptionListActivity optionlistactivity = parent.parent.adapter.activity;
			String url = UrlConfig.getServerUrl(optionlistactivity, "")
					+ "/weshop/login/WsUserLogout."
					+ UrlConfig.extension + "?"
					+ UrlConfig.getCommonParams(optionlistactivity);
			ActionResult actionresult = new ActionResult(HttpClient.request(
					optionlistactivity, url, 0, true, false).getSection("StatusInfo"));
			// Only the parsed success flag picks the path; the callbacks do the UI work on the
			// main thread.
			if (actionresult.success) {
				parent.parent.adapter.activity.handler.post(new LogoutSuccessCallback(
						this));
				return;
			}
			parent.parent.adapter.activity.handler.post(new LogoutFailureCallback(this));
			return;
		} catch (Exception exception) {
			exception.printStackTrace();
			parent.parent.adapter.activity.handler.post(new LogoutFailureCallback(this));
		}
	}
}

package unnamed;

import cn.zhui.client2672211.OptionListActivity;

final class LogoutRequestTask implements Runnable {
	 LogoutRequestTask(LogoutConfirmListener logoutconfirmlistener) {
		parent = logoutconfirmlistener;
	}

	final LogoutConfirmListener parent;

	public final void run() {
		try {
			OptionListActivity optionlistactivity = parent.parent.a.b;
			String url = UrlConfig.a(optionlistactivity, "")
					+ "/weshop/login/WsUserLogout."
					+ UrlConfig.b + "?"
					+ UrlConfig.a(optionlistactivity);
			ActionResult actionresult = new ActionResult(HttpClient.a(
					optionlistactivity, url, 0, true, false).e("StatusInfo"));
			if (actionresult.a) {
				parent.parent.a.b.q.post(new LogoutSuccessCallback(
						this));
				return;
			}
			parent.parent.a.b.q.post(new LogoutFailureCallback(this));
			return;
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}

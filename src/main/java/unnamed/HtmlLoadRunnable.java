package unnamed;

import cn.zhui.client2672211.view.WeiboDetailPageView;

public final class HtmlLoadRunnable implements Runnable {
	
	final WeiboDetailPageView view;
	
	public HtmlLoadRunnable(WeiboDetailPageView view) {
        this.view = view;
	}
	
	@Override
	public final void run() {
		// The loading flag makes overlapping runs return at once. Success and exceptions clear it.
		if (!WeiboDetailPageView.isLoading(view)) {
			WeiboDetailPageView.setLoading(view, true);
			ApiClient.log("ZhuiDebug", "StartLoadingHtml");
			
			try {
				WeiboDetailPageView.setPageContent(view, ApiClient.loadPage(
						WeiboDetailPageView.getActivity(view), WeiboDetailPageView
								.getRequestItem(view).zid, WeiboDetailPageView
								.getRequestItem(view).actionId, "",
						WeiboDetailPageView.getRequestItem(view).actionParam, 1,
						0, "", "", 200,
						WeiboDetailPageView.getRequestItem(view),
						true));
				ApiClient.log("ZhuiDebug", "EndLoadingHtml");

				// A failed result is posted through the view's handler rather than shown from this
				// thread.
				if (!WeiboDetailPageView
						.getLoadResult(view).status.success) {
					final ContentInfo result = WeiboDetailPageView
							.getLoadResult(view).status;
					WeiboDetailPageView.getHandler(view).post(new HtmlResultRunnable(this,
									result));
				} else {
					WeiboDetailPageView.loadContentHeader(view, WeiboDetailPageView.getActivity(view),
							WeiboDetailPageView.getLoadResult(view)
									.detail.content);
					WeiboDetailPageView.setLoading(view, false);
					WeiboDetailPageView.getProgressDialog(view).dismiss();
				}
			}

			catch (Exception e) {
				e.printStackTrace();
				WeiboDetailPageView.setLoading(view, false);
				WeiboDetailPageView.getProgressDialog(view).dismiss();
				// The progress dialog is dismissed before the retry/cancel dialog is posted.
				WeiboDetailPageView.getHandler(view).post(new LoadErrorDialogRunnable2(this, e));
			}
		}
	}

}

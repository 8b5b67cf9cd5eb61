/*
 * Loads the detail page's HTML on a worker and hands the outcome to the page view. A failed status
 * is posted to the view's handler for showActionResult. A successful page's content is shown
 * directly, then the loading flag and progress dialog are cleared. An exception clears both and
 * posts an error dialog that offers a retry.
 */
package unnamed;

import cn.zhui.client2672211.view.WeiboDetailPageView;

public final class HtmlLoadRunnable implements Runnable {
	
	final WeiboDetailPageView view;
	
	public HtmlLoadRunnable(WeiboDetailPageView view) {
        this.view = view;
	}
	
	@Override
	public final void run() {
		// The view's loading flag makes a run that starts while another load is in progress return
		// at once.
		if (!WeiboDetailPageView.isLoading(view)) {
			WeiboDetailPageView.setLoading(view, true);
			ApiClient.log("ZhuiDebug", "StartLoadingHtml");
			
			try {
				WeiboDetailPageView.setPageResult(view, ApiClient.loadPage(
						WeiboDetailPageView.getActivity(view), WeiboDetailPageView
								.getActionItem(view).zid, WeiboDetailPageView
								.getActionItem(view).actionId, "",
						WeiboDetailPageView.getActionItem(view).actionParam, 1,
						0, "", "", 200,
						WeiboDetailPageView.getActionItem(view),
						true));
				ApiClient.log("ZhuiDebug", "EndLoadingHtml");

				if (!WeiboDetailPageView
						.getPageResult(view).status.success) {
					final ContentInfo result = WeiboDetailPageView
							.getPageResult(view).status;
					// The status is posted through the view's handler so showActionResult runs on
					// the handler's thread, not this one.
					WeiboDetailPageView.getHandler(view).post(new HtmlResultRunnable(this,
									result));
				} else {
					WeiboDetailPageView.showContent(view, WeiboDetailPageView.getActivity(view),
							WeiboDetailPageView.getPageResult(view)
									.detail.content);
					WeiboDetailPageView.setLoading(view, false);
					WeiboDetailPageView.getProgressDialog(view).dismiss();
				}
			}

			catch (Exception e) {
				e.printStackTrace();
				WeiboDetailPageView.setLoading(view, false);
				WeiboDetailPageView.getProgressDialog(view).dismiss();
				// WeiboDetailErrorDialog shows the exception message with retry and close buttons.
				WeiboDetailPageView.getHandler(view).post(new WeiboDetailErrorDialog(this, e));
			}
		}
	}

}

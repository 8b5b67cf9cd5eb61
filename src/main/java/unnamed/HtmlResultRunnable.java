/*
 * Posted by HtmlLoadRunnable when the page status reports failure, it passes that status to the
 * view's showActionResult.
 */
package unnamed;

import cn.zhui.client2672211.view.WeiboDetailPageView;

final class HtmlResultRunnable implements Runnable {
	
	private ContentInfo result;
	private HtmlLoadRunnable loader;
	
	HtmlResultRunnable(HtmlLoadRunnable loader, ContentInfo result) {
        this.loader = loader;
		this.result = result;
	}
	
	@Override
	public final void run() {
		loader.view.showActionResult(WeiboDetailPageView.getActivity(loader.view),
				result);
	}
}

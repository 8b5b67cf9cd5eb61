/*
 * Posted by WeiboLoadRunnable on a failed status, it passes that status to the view's
 * showActionResult.
 */
package unnamed;

import cn.zhui.client2672211.view.WeiboDetailPageView;

final class WeiboResultRunnable implements Runnable {

	private ContentInfo result;
	private WeiboLoadRunnable loader;
	
	WeiboResultRunnable(WeiboLoadRunnable loader, ContentInfo result) {
		this.loader = loader;
		this.result = result;
	}
	
	@Override
	public final void run() {
		loader.view.showActionResult(WeiboDetailPageView.getActivity(loader.view), result);
	}

}

/*
 * Its retry reloads the detail view's content through the view's loadContent with its activity.
 */
package unnamed;

import cn.zhui.client2672211.view.WeiboDetailPageView;

public final class WeiboUpdateCallback implements RetryCallback {

	private WeiboDetailPageView view;

	public WeiboUpdateCallback(WeiboDetailPageView view) {
		this.view = view;
	}
	
	@Override
	public final void onRetry() {
		WeiboDetailPageView.loadContent(view, WeiboDetailPageView.getActivity(view));
	}

}

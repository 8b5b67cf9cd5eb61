/*
 * When its action fires, it asks the view's activity to update from the page's stored result.
 */
package unnamed;

import cn.zhui.client2672211.view.WeiboDetailPageView;

public final class WeiboRefreshCallback implements ActionCallback {

	private WeiboDetailPageView view;

	public WeiboRefreshCallback(WeiboDetailPageView view) {
		this.view = view;
	}
	
	@Override
	public final void onAction() {
		WeiboDetailPageView.getActivity(view).updateFromResult(WeiboDetailPageView.getPageResult(view));
	}
}

package unnamed;

import cn.zhui.client2672211.view.WeiboDetailPageView;

public final class WeiboRefreshCallback implements ModuleRefreshCallback {

	private WeiboDetailPageView view;

	public WeiboRefreshCallback(WeiboDetailPageView view) {
		this.view = view;
	}
	
	@Override
	public final void onRefresh() {
		// Reloads the activity from the view's last page load result.
		WeiboDetailPageView.getActivity(view).reload(WeiboDetailPageView.getLoadResult(view));
	}
}

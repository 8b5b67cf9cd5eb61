/*
 * Sets the host activity's result to 1 each time a finish is requested, so the finishing page
 * reports 1 back.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopFinishView;

public final class FinishRequestResultListener implements FinishCallback {
	private WeShopFinishView pageView;

	public FinishRequestResultListener(WeShopFinishView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void onFinishRequested() {
		WeShopFinishView.getHostActivity(this.pageView).setResult(1);
	}
}

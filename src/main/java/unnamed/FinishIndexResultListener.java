/*
 * Sets the host activity's result to 1 when the index callback reports code 4; every other code
 * leaves the result untouched.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopFinishView;

public final class FinishIndexResultListener implements IndexCallback {
	private WeShopFinishView pageView;

	public FinishIndexResultListener(WeShopFinishView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void onIndexChanged(int code) {
		if (code == 4) {
			WeShopFinishView.getHostActivity(this.pageView).setResult(1);
		}
	}
}

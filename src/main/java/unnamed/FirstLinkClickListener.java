/*
 * Runs the action of the first entry in the detail's links list on click; the list must hold at
 * least one entry, or get(0) throws.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.WeShopDetailPageView;

public final class FirstLinkClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;

	public FirstLinkClickListener(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void onClick(View view) {
		DialogUtil.handleAction(WeShopDetailPageView.getActivity(this.pageView), ((LinkItem) WeShopDetailPageView.getDetail(this.pageView).links.get(0)).action, null);
	}
}

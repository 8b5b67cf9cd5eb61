/*
 * Runs the action of the third entry in the detail's links list on click; the list needs at least
 * three entries, or get(2) throws.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.WeShopDetailPageView;

public final class ThirdLinkClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;

	public ThirdLinkClickListener(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void onClick(View view) {
		DialogUtil.handleAction(WeShopDetailPageView.getActivity(this.pageView), ((LinkItem) WeShopDetailPageView.getDetail(this.pageView).links.get(2)).action, null);
	}
}

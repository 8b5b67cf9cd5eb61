/*
 * Runs the action of the second entry in the detail's links list on click; the list needs at least
 * two entries, or get(1) throws.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.WeShopDetailPageView;

public final class SecondLinkClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;

	public SecondLinkClickListener(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void onClick(View view) {
		DialogUtil.handleAction(WeShopDetailPageView.getActivity(this.pageView), ((LinkItem) WeShopDetailPageView.getDetail(this.pageView).links.get(1)).action, null);
	}
}

/*
 * Handles a second contact button on the detail page: once the login check passes, it hands the
 * shop's contact action to the shared action handler.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.WeShopDetailPageView;

public final class LoginRequiredContactClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;

	public LoginRequiredContactClickListener(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void onClick(View view) {
		if (DensityUtil.checkLogin(WeShopDetailPageView.getActivity(this.pageView))) {
			DialogUtil.handleAction(WeShopDetailPageView.getActivity(this.pageView), WeShopDetailPageView.getDetail(this.pageView).shop.contactAction, null);
		}
	}
}

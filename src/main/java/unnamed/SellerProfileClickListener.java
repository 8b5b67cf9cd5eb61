/*
 * On a tap, builds an action of type 200009 carrying the shop owner's userId from the page's
 * current detail. It passes that action to DialogUtil.handleAction on the page's activity, with no
 * extra argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.WeShopDetailPageView;

public final class SellerProfileClickListener implements View.OnClickListener {
	/**
	 * Read at tap time, so the userId comes from whatever detail the page holds then.
	 */
	private WeShopDetailPageView pageView;

	public SellerProfileClickListener(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void onClick(View view) {
		ActionItem actionItem = new ActionItem();
		actionItem.type = 200009;
		// Keyed by the shop's userId; for example, 42 gives the param "&hpUid=42".
		actionItem.actionParam = "&hpUid=" + WeShopDetailPageView.getDetail(this.pageView).shop.userId;
		DialogUtil.handleAction(WeShopDetailPageView.getActivity(this.pageView), actionItem, null);
	}
}

/*
 * Opens a shop by its id: it builds a type-200010 action item whose parameter is "&shopId=" plus
 * the shop's id, so 7 gives "&shopId=7", and passes it to the handler.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.WeShopDetailPageView;

public final class ShopIdClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;

	public ShopIdClickListener(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void onClick(View view) {
		ActionItem actionItem = new ActionItem();
		actionItem.type = 200010;
		actionItem.actionParam = "&shopId=" + WeShopDetailPageView.getDetail(this.pageView).shop.shopId;
		DialogUtil.handleAction(WeShopDetailPageView.getActivity(this.pageView), actionItem, null);
	}
}

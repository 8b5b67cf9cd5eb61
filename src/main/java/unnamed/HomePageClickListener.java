/*
 * Opens the shop owner's home page by building a type-200009 action item whose parameter carries
 * ownerUserId, so 42 gives "&hpUid=42". The item is then passed to the shared action handler.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.WeShopDetailPageView;

public final class HomePageClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;

	public HomePageClickListener(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void onClick(View view) {
		ActionItem actionItem = new ActionItem();
		actionItem.type = 200009;
		actionItem.actionParam = "&hpUid=" + WeShopDetailPageView.getDetail(this.pageView).shop.ownerUserId;
		DialogUtil.handleAction(WeShopDetailPageView.getActivity(this.pageView), actionItem, null);
	}
}

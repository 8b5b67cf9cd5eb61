package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.WeShopShopHomeView;

/** The category list's header ("all categories"): closes the list and shows all the shop's goods. */
final class PanelHeaderClickListener implements View.OnClickListener {
	private final ShopHomeCategoryPanel panel;

	PanelHeaderClickListener(ShopHomeCategoryPanel panel) {
		this.panel = panel;
	}

	public final void onClick(View v) {
		WeShopShopHomeView.getSearchEdit(panel.owner).setText("");
		panel.hideList();
		WeShopShopHomeView.setKeywords(panel.owner, "");
		panel.owner.search(WeShopShopHomeView.getCategoryId(panel.owner), "", "");
	}
}

/*
 * Forwards a tap to the detail page view's setTab, selecting the tab numbered 2. This listener
 * changes nothing else.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.WeShopDetailPageView;

public final class ShopTabClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;
	
	public ShopTabClickListener(WeShopDetailPageView paramWeShopDetailPageView){
		this.view = paramWeShopDetailPageView;
	}

	@Override
	public final void onClick(View paramView){
		// Passes 2 to setTab; the links tab listener passes 1.
		this.view.setTab(2);
	}
}

/*
 * Each click moves the detail page view given at construction to tab 1.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.WeShopDetailPageView;

public final class LinksTabClickListener implements View.OnClickListener {
	/**
	 * The page whose tab changes, set once by the constructor.
	 */
	private WeShopDetailPageView view;
	
	public LinksTabClickListener(WeShopDetailPageView paramWeShopDetailPageView){
		this.view = paramWeShopDetailPageView;
	}

	@Override
	public final void onClick(View paramView){
		// Passes 1 to setTab; the shop tab listener passes 2.
		this.view.setTab(1);
	}
}

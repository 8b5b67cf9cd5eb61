package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.WeShopDetailPageView;

public final class FirstTabClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;
	
	public FirstTabClickListener(WeShopDetailPageView paramWeShopDetailPageView){
		this.view = paramWeShopDetailPageView;
	}

	@Override
	public final void onClick(View paramView){
		// Passes 1 to setTab; the second tab listener passes 2.
		this.view.setTab(1);
	}
}

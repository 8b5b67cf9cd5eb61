/*
 * Runnable that sets the stored RelativeLayout parameters on the shop home view's search field
 * when it runs, letting the change be queued instead of applied at once.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.zhui.client2672211.view.WeShopShopHomeView;

public final class ShopHomeLayoutParamsTask
	implements Runnable
{
	private WeShopShopHomeView view;
	private RelativeLayout.LayoutParams params;

	public ShopHomeLayoutParamsTask(WeShopShopHomeView paramWeShopShopHomeView, RelativeLayout.LayoutParams paramLayoutParams)
	{
		this.view = paramWeShopShopHomeView;
		this.params = paramLayoutParams;
	}

	public final void run()
	{
		WeShopShopHomeView.getSearchEdit(this.view).setLayoutParams(this.params);
	}
}

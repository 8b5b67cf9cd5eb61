/*
 * Runnable that calls the shop home view's static reset on the view given at construction.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopShopHomeView;

public final class ShopHomeResetTask
	implements Runnable
{
	private WeShopShopHomeView view;

	public ShopHomeResetTask(WeShopShopHomeView paramWeShopShopHomeView)
	{
		this.view = paramWeShopShopHomeView;
	}

	public final void run()
	{
		WeShopShopHomeView.reset(this.view);
	}
}

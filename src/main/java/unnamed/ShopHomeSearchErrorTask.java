/*
 * Posted by ShopHomeSearchLoader when the search request throws; it closes the view's loading
 * dialog and shows no message.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopShopHomeView;

final class ShopHomeSearchErrorTask
	implements Runnable
{
	private ShopHomeSearchLoader task;

	ShopHomeSearchErrorTask(ShopHomeSearchLoader paramShopHomeSearchLoader)
	{
		this.task = paramShopHomeSearchLoader;
	}

	public final void run()
	{
		WeShopShopHomeView.getLoadingDialog(this.task.view).dismiss();
	}
}

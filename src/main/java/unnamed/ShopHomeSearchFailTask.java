/*
 * Posted by ShopHomeSearchLoader when the search returns a failed status. It closes the loading
 * dialog and shows the server's message from that result.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopShopHomeView;

final class ShopHomeSearchFailTask
	implements Runnable
{
	private ShopHomeSearchLoader task;
	private SearchResult result;

	ShopHomeSearchFailTask(ShopHomeSearchLoader paramShopHomeSearchLoader, SearchResult paramSearchResult)
	{
		this.task = paramShopHomeSearchLoader;
		this.result = paramSearchResult;
	}

	public final void run()
	{
		WeShopShopHomeView.getLoadingDialog(this.task.view).dismiss();
		WeShopShopHomeView.showMessage(this.task.view, WeShopShopHomeView.getActivity(this.task.view), this.result.result.message);
		// When no adapter has been created yet, the list is explicitly given a null adapter.
		if (WeShopShopHomeView.getAdapter(this.task.view) == null)
		{
			WeShopShopHomeView.getListView(this.task.view).setAdapter(null);
		}
	}
}

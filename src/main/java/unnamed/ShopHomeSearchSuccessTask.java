/*
 * Runs through the handler after a successful search; it closes the loading dialog and shows the
 * view's arranged search items.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopShopHomeView;

final class ShopHomeSearchSuccessTask
	implements Runnable
{
	private ShopHomeSearchLoader task;

	ShopHomeSearchSuccessTask(ShopHomeSearchLoader task)
	{
		this.task = task;
	}

	public final void run()
	{
		WeShopShopHomeView.getLoadingDialog(this.task.view).dismiss();
		// The first success creates the adapter and attaches it to the list. Later successes swap
		// in the new items, notify the adapter and leave search mode.
		if (WeShopShopHomeView.getAdapter(this.task.view) == null)
		{
			WeShopShopHomeView.setAdapter(this.task.view, new ShopHomeAdapter(this.task.view, WeShopShopHomeView.getActivity(this.task.view), WeShopShopHomeView.getSearchItems(this.task.view)));
			WeShopShopHomeView.getListView(this.task.view).setAdapter(WeShopShopHomeView.getAdapter(this.task.view));
		}
		else
		{
			WeShopShopHomeView.getAdapter(this.task.view).setItems(WeShopShopHomeView.getSearchItems(this.task.view));
			WeShopShopHomeView.getAdapter(this.task.view).notifyDataSetChanged();
			if (WeShopShopHomeView.isSearchMode(this.task.view))
				WeShopShopHomeView.setSearchMode(this.task.view, false);
		}
	}
}

/*
 * Applies a fetched page of items to the personal center's second list on the thread that runs it.
 * It copies the page's counters into the view and dismisses the loading dialog. For pages after
 * the first it appends the items; for the first page it replaces the view's item list and then
 * refreshes or recreates the adapter. List and empty-view visibility follow the final item count.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.WeShopPersonalCenterView;

final class PersonalCenterUpdate implements Runnable
{
	private PersonalCenterSecondListLoader loader;
	private ItemsPage page;

	PersonalCenterUpdate(PersonalCenterSecondListLoader paramPersonalCenterSecondListLoader, ItemsPage paramItemsPage)
	{
		this.loader = paramPersonalCenterSecondListLoader;
		this.page = paramItemsPage;
	}

	public final void run()
	{
		// The page counters are stored first so that the isLastPage test below compares this page's
		// values.
		WeShopPersonalCenterView.setTotalPages(this.loader.view, this.page.pager.pageCount);
		WeShopPersonalCenterView.setCurrentPage(this.loader.view, this.page.pager.page);
		// isLastPage is true exactly when the current page equals the total page count.
		if (WeShopPersonalCenterView.getCurrentPage(this.loader.view) == WeShopPersonalCenterView.getTotalPages(this.loader.view))
			WeShopPersonalCenterView.getListView(this.loader.view).isLastPage = true;
		else
			WeShopPersonalCenterView.getListView(this.loader.view).isLastPage = false;
		WeShopPersonalCenterView.getLoadingDialog(this.loader.view).dismiss();
		WeShopPersonalCenterView.setItemsPage(this.loader.view, this.page);
		// Pages after the first grow the shared item list in place; for example, 20 items on page
		// 2 after a 20-item page 1 leave 40 items.
		if (WeShopPersonalCenterView.getCurrentPage(this.loader.view) > 1)
		{
			WeShopPersonalCenterView.getItems(this.loader.view).addAll(this.page.items);
			WeShopPersonalCenterView.getAdapter(this.loader.view).notifyDataSetChanged();
		}
		else
		{
			// The first page replaces the list reference with this page's items instead of
			// appending to the old list.
			WeShopPersonalCenterView.setItems(this.loader.view, this.page.items);
			// While refreshing with an adapter present, the adapter is pointed at the new items
			// and the refresh flag is cleared. Otherwise a new adapter is built over the view's
			// items and attached.
			if ((WeShopPersonalCenterView.isRefreshing(this.loader.view)) && (WeShopPersonalCenterView.getAdapter(this.loader.view) != null))
			{
				WeShopPersonalCenterView.getAdapter(this.loader.view).data = this.page.items;
				WeShopPersonalCenterView.getAdapter(this.loader.view).notifyDataSetChanged();
				WeShopPersonalCenterView.setRefreshing(this.loader.view, false);
			}
			else
			{
				WeShopPersonalCenterView.setAdapter(this.loader.view, new PersonalCenterAdapter(this.loader.view, WeShopPersonalCenterView.getActivity(this.loader.view), WeShopPersonalCenterView.getItems(this.loader.view)));
				WeShopPersonalCenterView.getListView(this.loader.view).setAdapter(WeShopPersonalCenterView.getAdapter(this.loader.view));
			}
		}
		// The empty view shows only when no items remain.
		if (WeShopPersonalCenterView.getItems(this.loader.view).size() > 0)
		{
			WeShopPersonalCenterView.getListView(this.loader.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getEmptyView(this.loader.view).setVisibility(View.GONE);
		}
		else
		{
			WeShopPersonalCenterView.getListView(this.loader.view).setVisibility(View.GONE);
			WeShopPersonalCenterView.getEmptyView(this.loader.view).setVisibility(View.VISIBLE);
		}
	}
}

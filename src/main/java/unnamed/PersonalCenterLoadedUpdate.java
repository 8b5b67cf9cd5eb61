/*
 * Applies one fetched page of grid results to the personal center view, and is posted by
 * PersonalCenterLoader through the view's handler. It dismisses the loading dialog and stores the
 * page. It then flattens the content entries of each result item into the view's grid item list,
 * regroups that list into rows, and either refreshes the existing adapter or builds a new one. The
 * grid item list is shared view state kept across pages, so later pages make it grow. For example,
 * two result items with 3 and 2 entries add 5 grid items.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.WeShopPersonalCenterView;

final class PersonalCenterLoadedUpdate
	implements Runnable
{
	private PersonalCenterLoader loader;
	private ItemsPage page;

	PersonalCenterLoadedUpdate(PersonalCenterLoader loader, ItemsPage page)
	{
		this.loader = loader;
		this.page = page;
	}

	public final void run()
	{
		WeShopPersonalCenterView.getLoadingDialog(this.loader.view).dismiss();
		// Stored before the branches; the branch choice reads the current page, which
		// PersonalCenterLoader has already set from the response's pager.
		WeShopPersonalCenterView.setGridPage(this.loader.view, this.page);
		// Later pages add every entry of each result item.
		if (WeShopPersonalCenterView.getGridCurrentPage(this.loader.view) > 1)
		{
			int i = 0;
			while (i < this.page.items.size())
			{
				WeShopPersonalCenterView.getGridItems(this.loader.view).addAll(((ResultItem)this.page.items.get(i)).content.entries);
				i += 1;
			}
			// Rows are rebuilt from the whole accumulated item list, not only from this page's
			// entries.
			WeShopPersonalCenterView.setGridRows(this.loader.view, WeShopPersonalCenterView.toGridRows(this.loader.view, WeShopPersonalCenterView.getGridItems(this.loader.view)));
			WeShopPersonalCenterView.getGridAdapter(this.loader.view).notifyDataSetChanged();
		}
		else if ((WeShopPersonalCenterView.isRefreshing(this.loader.view)) && (WeShopPersonalCenterView.getGridAdapter(this.loader.view) != null))
		{
			// First page while refreshing with an adapter present: the old entries are cleared so
			// the list holds only this page, and the same adapter is pointed at the new rows.
			WeShopPersonalCenterView.getGridItems(this.loader.view).clear();
			int i = 0;
			while (i < this.page.items.size())
			{
				int j = 0;
				while (j < ((ResultItem)this.page.items.get(i)).content.entries.size())
				{
					WeShopPersonalCenterView.getGridItems(this.loader.view).add(((ResultItem)this.page.items.get(i)).content.entries.get(j));
					j += 1;
				}
				i += 1;
			}
			WeShopPersonalCenterView.setGridRows(this.loader.view, WeShopPersonalCenterView.toGridRows(this.loader.view, WeShopPersonalCenterView.getGridItems(this.loader.view)));
			WeShopPersonalCenterView.getGridAdapter(this.loader.view).data = WeShopPersonalCenterView.getGridRows(this.loader.view);
			WeShopPersonalCenterView.getGridAdapter(this.loader.view).notifyDataSetChanged();
			// Clearing the flag means a later first-page load takes the branch that builds a fresh
			// adapter.
			WeShopPersonalCenterView.setRefreshing(this.loader.view, false);
		}
		else
		{
			// First page with no refresh in progress, or with no adapter yet: entries are appended
			// to whatever the list already holds, and a new adapter is built and attached to the
			// list view.
			int i = 0;
			while (i < this.page.items.size())
			{
				int j = 0;
				while (j < ((ResultItem)this.page.items.get(i)).content.entries.size())
				{
					WeShopPersonalCenterView.getGridItems(this.loader.view).add(((ResultItem)this.page.items.get(i)).content.entries.get(j));
					j += 1;
				}
				i += 1;
			}
			WeShopPersonalCenterView.setGridRows(this.loader.view, WeShopPersonalCenterView.toGridRows(this.loader.view, WeShopPersonalCenterView.getGridItems(this.loader.view)));
			WeShopPersonalCenterView.setGridAdapter(this.loader.view, new PersonalCenterGridAdapter(this.loader.view, WeShopPersonalCenterView.getActivity(this.loader.view), WeShopPersonalCenterView.getGridRows(this.loader.view)));
			WeShopPersonalCenterView.getListView(this.loader.view).setAdapter(WeShopPersonalCenterView.getGridAdapter(this.loader.view));
		}
		// The list is hidden when there are no grid items.
		if (WeShopPersonalCenterView.getGridItems(this.loader.view).size() > 0)
		{
			WeShopPersonalCenterView.getListView(this.loader.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getEmptyView(this.loader.view).setVisibility(View.GONE);
		}
		else
		{
			WeShopPersonalCenterView.getEmptyView(this.loader.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getListView(this.loader.view).setVisibility(View.GONE);
		}
	}
}

/*
 * Applies a loaded page to the personal center view on its handler thread. It filters the items
 * and records paging, then either appends to the existing list or replaces it, and finally
 * switches between the list and the empty view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.WeShopPersonalCenterView;

final class PersonalCenterListUpdater
    implements Runnable
{

    PersonalCenterListUpdater(PersonalCenterListLoader personalcenterlistloader, ItemsPage itemspage)
    {
        parent = personalcenterlistloader;
        result = itemspage;
    }

    public final void run()
    {
        // drop entries without goods picture
        for(int i = 0; i < result.items.size(); i++)
            if(((ResultItem)result.items.get(i)).goods.picture == null)
            {
                // After a removal the index steps back, so the item that shifted into slot i is
                // checked too. For example, removing at 2 makes the old item 3 the new item 2.
                result.items.remove(i);
                i--;
            }

        WeShopPersonalCenterView.setPage(parent.view, result.pager.page);
        WeShopPersonalCenterView.setPageCount(parent.view, result.pager.pageCount);
        // isLastPage is true only when page equals pageCount, for example page 3 of 3.
        if(WeShopPersonalCenterView.getPage(parent.view) == WeShopPersonalCenterView.getPageCount(parent.view))
            WeShopPersonalCenterView.getListView(parent.view).isLastPage = true;
        else
            WeShopPersonalCenterView.getListView(parent.view).isLastPage = false;
        WeShopPersonalCenterView.getLoadingDialog(parent.view).dismiss();
        WeShopPersonalCenterView.setItemsPage(parent.view, result);
        // Pages after the first grow the shared items list, and page 1 or below replaces it.
        if(WeShopPersonalCenterView.getPage(parent.view) > 1)
        {
            WeShopPersonalCenterView.getItems(parent.view).addAll(result.items);
            WeShopPersonalCenterView.getAdapter(parent.view).notifyDataSetChanged();
        } else
        {
            WeShopPersonalCenterView.setItems(parent.view, result.items);
            // While a refresh runs with an adapter already set, the adapter's data is swapped and
            // the refresh flag is cleared. Otherwise a new PersonalCenterAdapter is built over the
            // items and attached to the list.
            if(WeShopPersonalCenterView.isRefreshing(parent.view) && WeShopPersonalCenterView.getAdapter(parent.view) != null)
            {
                WeShopPersonalCenterView.getAdapter(parent.view).data = result.items;
                WeShopPersonalCenterView.getAdapter(parent.view).notifyDataSetChanged();
                WeShopPersonalCenterView.setRefreshing(parent.view, false);
            } else
            {
                WeShopPersonalCenterView.setAdapter(parent.view, new PersonalCenterAdapter(parent.view, WeShopPersonalCenterView.getActivity(parent.view), WeShopPersonalCenterView.getItems(parent.view)));
                WeShopPersonalCenterView.getListView(parent.view).setAdapter(WeShopPersonalCenterView.getAdapter(parent.view));
            }
        }
        // An empty list shows the empty view and hides the list.
        if(WeShopPersonalCenterView.getItems(parent.view).size() > 0)
        {
            WeShopPersonalCenterView.getEmptyView(parent.view).setVisibility(View.GONE);
            WeShopPersonalCenterView.getListView(parent.view).setVisibility(View.VISIBLE);
        } else
        {
            WeShopPersonalCenterView.getEmptyView(parent.view).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.getListView(parent.view).setVisibility(View.GONE);
        }
    }

    private PersonalCenterListLoader parent;
    private ItemsPage result;
}

/*
 * Runs on the order view's handler after a page of orders has loaded. It hides the loading footer
 * and appends the loaded orders to the view's order list. It then either refreshes the existing
 * adapter or, on page 1, builds a new OrderListAdapter over that list and sets it on the list
 * view. The loading flag is cleared last, whether or not the page held any orders.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class OrderListUpdateTask implements Runnable
{
    private WeShopMyOrderView view;
    
    public OrderListUpdateTask(final WeShopMyOrderView view) {
        this.view = view;
    }
    
    @Override
    public final void run() {
        WeShopMyOrderView.getLoadingFooter(this.view).setVisibility(View.GONE);
        // An empty page leaves both the list and the adapter as they were.
        if (WeShopMyOrderView.getOrderResult(this.view).orders.size() > 0) {
            for (final OrderGroup order : (ArrayList<OrderGroup>)WeShopMyOrderView.getOrderResult(this.view).orders) {
                WeShopMyOrderView.getOrders(this.view).add(order);
            }
            // Later pages only refresh the existing adapter
            if (WeShopMyOrderView.getPage(this.view) > 1) {
                // Assigning the list back keeps the adapter on the same list the view appends to.
                WeShopMyOrderView.getAdapter(this.view).items = WeShopMyOrderView.getOrders(this.view);
                WeShopMyOrderView.getAdapter(this.view).notifyDataSetChanged();
            }
            else {
                // Page 1 gets a new adapter, so the list view starts over with the reloaded
                // orders.
                WeShopMyOrderView.setAdapter(this.view, new OrderListAdapter(this.view, WeShopMyOrderView.getActivity(this.view), WeShopMyOrderView.getAdapterCallback(this.view), WeShopMyOrderView.getOrders(this.view)));
                WeShopMyOrderView.getListView(this.view).setAdapter(WeShopMyOrderView.getAdapter(this.view));
            }
        }
        WeShopMyOrderView.setLoading(this.view, false);
    }
}

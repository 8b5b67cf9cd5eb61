/*
 * Loads one page of orders, 20 per page, for the view's current page, using the URL of the host
 * activity's action. The result is stored in the view. On success it calls showOrders. On a failed
 * status or an exception it clears the loading flag and posts a message task to the view's
 * handler.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopMyOrderView;

public final class OrderLoadTask implements Runnable
{
    final WeShopMyOrderView view;
    
    public OrderLoadTask(final WeShopMyOrderView view) {
        this.view = view;
    }
    
    @Override
    public final void run() {
        // The flag is set before the request and cleared here only on failure. On success this
        // task leaves it set.
        WeShopMyOrderView.setLoading(this.view, true);
        try {
            WeShopMyOrderView.setOrderResult(this.view, ApiClient.getOrderList(WeShopMyOrderView.getActivity(this.view), WeShopMyOrderView.getActivity(this.view).actionItem.url, 20, WeShopMyOrderView.getPage(this.view)));
            if (!WeShopMyOrderView.getOrderResult(this.view).status.success) {
                WeShopMyOrderView.setLoading(this.view, false);
                WeShopMyOrderView.getHandler(this.view).post(new OrderLoadStatusTask(this));
            }
            else {
                WeShopMyOrderView.showOrders(this.view);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            WeShopMyOrderView.setLoading(this.view, false);
            WeShopMyOrderView.getHandler(this.view).post(new OrderLoadFailureTask(this, ex));
        }
    }
}

/*
 * Activity result listener for the order view. When the result code is 60235 it reloads the orders
 * from page 1, whatever the request code was.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2672211.view.WeShopMyOrderView;

public final class OrderResultListener implements ActivityResultListener
{
    private WeShopMyOrderView myOrderView;
    
    public OrderResultListener(final WeShopMyOrderView myOrderView) {
        this.myOrderView = myOrderView;
    }
    
    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Reload the order list from the first page
        if (resultCode == 60235) {
            // The list is cleared first, so the reload does not append page 1 to the old orders.
            // Page 1 then builds a fresh adapter.
            WeShopMyOrderView.getOrders(this.myOrderView).clear();
            WeShopMyOrderView.setPage(this.myOrderView, 1);
            new Thread(WeShopMyOrderView.getLoadTask(this.myOrderView)).start();
        }
    }
}

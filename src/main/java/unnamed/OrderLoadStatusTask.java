/*
 * Posted to the order view's handler when the server reports a failed load. It shows the status
 * message of the order result stored in the view.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopMyOrderView;

final class OrderLoadStatusTask implements Runnable
{
    private OrderLoadTask task;
    
    OrderLoadStatusTask(final OrderLoadTask task) {
        this.task = task;
    }
    
    @Override
    public final void run() {
        WeShopMyOrderView.showMessage(this.task.view, WeShopMyOrderView.getActivity(this.task.view), WeShopMyOrderView.getOrderResult(this.task.view).status.message);
    }
}

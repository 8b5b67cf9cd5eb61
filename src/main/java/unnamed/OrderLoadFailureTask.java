/*
 * Posted to the order view's handler when loading orders throws. It shows the exception's message
 * through the view's showMessage.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopMyOrderView;

final class OrderLoadFailureTask implements Runnable
{
    private OrderLoadTask task;
    private Exception error;
    
    OrderLoadFailureTask(final OrderLoadTask task, final Exception error) {
        this.task = task;
        this.error = error;
    }
    
    @Override
    public final void run() {
        WeShopMyOrderView.showMessage(this.task.view, WeShopMyOrderView.getActivity(this.task.view), this.error.getMessage());
    }
}

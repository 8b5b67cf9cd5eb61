/*
 * Posted to the cart view's handler after an order submit fails. It shows the result's status
 * message, reaching the cart view through OrderSubmitRunnable, its SubmitOrderTask and that task's
 * SubmitOrderClickListener.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopOrderCartView;

final class OrderSubmitResultTask implements Runnable
{
    private OrderSubmitRunnable parent;
    private SubmitResult result;
    
    OrderSubmitResultTask(final OrderSubmitRunnable parent, final SubmitResult result) {
        this.parent = parent;
        this.result = result;
    }
    
    @Override
    public final void run() {
        WeShopOrderCartView.showMessage(this.parent.task.listener.view, WeShopOrderCartView.getActivity(this.parent.task.listener.view), this.result.status.message);
    }
}

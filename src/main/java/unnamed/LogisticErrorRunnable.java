/*
 * Shows the failure message of a logistics response in the logistic view's message dialog. It
 * reaches the view through the chain of result runnable, load runnable and click listener, and it
 * runs from the view's handler.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopLogisticView;

final class LogisticErrorRunnable implements Runnable {

    private LogisticResultRunnable resultRunnable;


    LogisticErrorRunnable(LogisticResultRunnable resultRunnable) {
        super();
        this.resultRunnable = resultRunnable;
    }

    public final void run() {
        WeShopLogisticView.showMessageDialog(this.resultRunnable.loadRunnable.clickListener.logisticView,
                WeShopLogisticView.getActivity(this.resultRunnable.loadRunnable.clickListener.logisticView),
                this.resultRunnable.response.status.message);
    }

}

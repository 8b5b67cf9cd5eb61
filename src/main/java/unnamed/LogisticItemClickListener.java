/*
 * Handles a tap on an order in the logistics view. It marks that order as the only selected one,
 * redraws the order list, and then loads the order's tracking on a worker thread. The view and
 * order fields stay package-visible so LogisticLoadRunnable can read them.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.WeShopLogisticView;

import java.util.List;

public final class LogisticItemClickListener implements View.OnClickListener {

    final WeShopLogisticView logisticView;
    private List items;
    final ActionItem order;

    public LogisticItemClickListener(WeShopLogisticView logisticView, List items, ActionItem order) {
        super();
        this.logisticView = logisticView;
        this.items = items;
        this.order = order;
    }

    public final void onClick(View view) {
        // Clearing every item first leaves a single selection, even when the tapped order was
        // already selected.
        for (int i = 0; i < this.items.size(); i++) {
            ((ActionItem) this.items.get(i)).selected = false;
        }
        this.order.selected = true;
        this.logisticView.refreshOrderList(this.items, WeShopLogisticView.getOrderListLayout(this.logisticView));
        // Tracking for the chosen order loads on a worker thread, under the progress dialog.
        WeShopLogisticView.getProgressDialog(this.logisticView).show();
        new Thread(new LogisticLoadRunnable(this)).start();
    }
}

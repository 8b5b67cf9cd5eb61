/*
 * Shows the server's status message from a failed message send through the history list view's
 * error display, on its host activity. MessageSendRunnable posts it to the view's handler when the
 * result is not a success.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopMessageHistroyListView;

final class MessageSendFailRunnable implements Runnable {
    private MessageSendRunnable sendRunnable;
    private MessageAddResult result;

    MessageSendFailRunnable(MessageSendRunnable sendRunnable, MessageAddResult result) {
        super();
        this.sendRunnable = sendRunnable;
        this.result = result;
    }

    public final void run() {
        WeShopMessageHistroyListView.showError(this.sendRunnable.controller.listView,
                WeShopMessageHistroyListView.getHostActivity(this.sendRunnable.controller.listView),
                this.result.status.message);
    }
}

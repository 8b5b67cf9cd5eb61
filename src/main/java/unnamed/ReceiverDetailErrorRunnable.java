/*
 * Posted by ReceiverDetailSaveTask to the view's handler after a failed save, so the alert is
 * built on the handler's thread and not on the worker thread. The text is the server message from
 * the ActionResult, and the close button only dismisses.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2672211.R;
import cn.zhui.client2672211.view.WeShopReceiverAddressDetailView;

/**
 * Shows a save failure in an alert with one close button.
 */
final class ReceiverDetailErrorRunnable implements Runnable {
    private ReceiverDetailSaveTask task;
    private ActionResult result;

    ReceiverDetailErrorRunnable(ReceiverDetailSaveTask task, ActionResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        new AlertDialog.Builder(WeShopReceiverAddressDetailView.getActivity(this.task.listener.view)).setIcon(R.drawable.alert_dialog_icon).setTitle(cn.zhui.client2672211.R.string.save_error).setMessage(this.result.message).setNeutralButton(cn.zhui.client2672211.R.string.close, new NoopDialogClickListener()).show();
    }
}

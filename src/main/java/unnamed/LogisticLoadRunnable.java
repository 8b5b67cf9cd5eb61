/*
 * Worker-thread step that fetches the tracking for the selected order's code and hands the
 * response to LogisticResultRunnable on the view's handler. Any exception becomes a substitute
 * response built from an empty JSON object, with the exception's message as its status message.
 * That way both outcomes go through the same result handling.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopLogisticView;

import org.json.JSONObject;

final class LogisticLoadRunnable implements Runnable {
	final LogisticItemClickListener clickListener;

	
	LogisticLoadRunnable(LogisticItemClickListener clickListener) {
        super();
        this.clickListener = clickListener;
    }

	public final void run() {
        try {
            // The progress dialog is dismissed on both success and failure. On failure the message
            // is shown and the list stays as it was.
            LogisticResponse response = ApiClient.getLogistic(WeShopLogisticView.getActivity(this.clickListener.logisticView), this.clickListener.order.orderCode);
            WeShopLogisticView.getProgressDialog(this.clickListener.logisticView).dismiss();
            // The result is posted rather than applied here, because this code runs off the main
            // thread.
            WeShopLogisticView.getHandler(this.clickListener.logisticView).post(new LogisticResultRunnable(this, response));
        } catch(Exception e) {
            WeShopLogisticView.getProgressDialog(this.clickListener.logisticView).dismiss();
            e.printStackTrace();
            // e.getMessage() can be null, in which case the status message is null too.
            LogisticResponse failed = new LogisticResponse(new JSONObject());
            failed.status.message = e.getMessage();
            WeShopLogisticView.getHandler(this.clickListener.logisticView).post(new LogisticResultRunnable(this, failed));
        }

    }
}

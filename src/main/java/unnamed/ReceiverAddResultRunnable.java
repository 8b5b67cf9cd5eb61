/*
 * Shows the message of a failed address edit save. ReceiverAddSaveTask posts it to the view's
 * handler because the save itself runs on a worker thread.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopReceiverAddressAddView;

final class ReceiverAddResultRunnable implements Runnable {
	private ReceiverAddSaveTask task;
	private ActionResult result;

	ReceiverAddResultRunnable(ReceiverAddSaveTask task, ActionResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showErrorMessage(this.task.listener.view, WeShopReceiverAddressAddView.getActivity(this.task.listener.view), this.result.message);
	}
}

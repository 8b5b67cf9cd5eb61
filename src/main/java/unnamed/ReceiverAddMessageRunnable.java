/*
 * Shows the server message from a failed address add. ReceiverAddSaveTask posts this from its
 * worker thread to the view's handler, so the error dialog is built on the handler's thread.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopReceiverAddressAddView;

final class ReceiverAddMessageRunnable implements Runnable {
	private ReceiverAddSaveTask task;
	private SaveResponse result;

	ReceiverAddMessageRunnable(ReceiverAddSaveTask task, SaveResponse result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showErrorMessage(this.task.listener.view, WeShopReceiverAddressAddView.getActivity(this.task.listener.view), this.result.result.message);
	}
}

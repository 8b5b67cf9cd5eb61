/*
 * Saves the shown address as the default, on a worker thread. It sets isDefault on the shared
 * ReceiverInfo and calls ApiClient.saveReceiver. On success it sets result 10003 and finishes;
 * ReceiverMgtActivityResultListener answers that result by reloading the list when the request
 * code is 60234. On failure it puts back the old flag and posts a ReceiverDetailErrorRunnable to
 * the view's handler.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2672211.view.WeShopReceiverAddressDetailView;

final class ReceiverDetailSaveTask implements Runnable {
    final ReceiverDetailSaveClickListener listener;

    ReceiverDetailSaveTask(ReceiverDetailSaveClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Set before the request; a failed or thrown save puts the earlier value back.
        boolean wasDefault = WeShopReceiverAddressDetailView.getReceiverInfo(this.listener.view).isDefault;
        WeShopReceiverAddressDetailView.getReceiverInfo(this.listener.view).isDefault = true;
        try {
            ActionResult localActionResult = ApiClient.saveReceiver(WeShopReceiverAddressDetailView.getActivity(this.listener.view), WeShopReceiverAddressDetailView.getReceiverInfo(this.listener.view));
            if (!localActionResult.success) {
                WeShopReceiverAddressDetailView.getReceiverInfo(this.listener.view).isDefault = wasDefault;
                WeShopReceiverAddressDetailView.getHandler(this.listener.view).post(
                        new ReceiverDetailErrorRunnable(this, localActionResult));
            } else {
                Intent localIntent = new Intent();
                WeShopReceiverAddressDetailView.getActivity(this.listener.view).setResult(10003, localIntent);
                WeShopReceiverAddressDetailView.getActivity(this.listener.view).finish();
            }
            // Reached after both outcomes; on success, finish() has already been called by this
            // point.
            WeShopReceiverAddressDetailView.getProgressDialog(this.listener.view).dismiss();
        } catch (Exception localException) {
            // Restoring the flag keeps the in-memory record matching the server when the save did
            // not complete.
            WeShopReceiverAddressDetailView.getReceiverInfo(this.listener.view).isDefault = wasDefault;
            WeShopReceiverAddressDetailView.getProgressDialog(this.listener.view).dismiss();
            localException.printStackTrace();
            DialogUtil.showError(WeShopReceiverAddressDetailView.getActivity(this.listener.view), WeShopReceiverAddressDetailView.getActivity(this.listener.view).getString(R.string.unknown_error), null);
        }
    }
}

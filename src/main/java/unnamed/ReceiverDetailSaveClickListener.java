/*
 * Starts saving the shown address. The progress dialog is shown here, and ReceiverDetailSaveTask,
 * running on a new thread, sends the request and dismisses the dialog on every path.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.WeShopReceiverAddressDetailView;

public final class ReceiverDetailSaveClickListener implements View.OnClickListener {
    final WeShopReceiverAddressDetailView view;

    public ReceiverDetailSaveClickListener(WeShopReceiverAddressDetailView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View paramView) {
        WeShopReceiverAddressDetailView.getProgressDialog(this.view).show();
        new Thread(new ReceiverDetailSaveTask(this)).start();
      }
}

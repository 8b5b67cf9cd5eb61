/*
 * Loads the receiver list with ApiClient.loadReceiverInfo. A successful response with data
 * replaces the view's list and updates the view. A successful response without data changes
 * nothing. A failed response shows an alert with the server message. Any exception is only
 * printed, so the screen keeps whatever list it had.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2672211.R;
import cn.zhui.client2672211.view.WeShopReceiverAddressMgtView;

public final class ReceiverMgtLoadTask implements Runnable {
	private WeShopReceiverAddressMgtView view;

	public ReceiverMgtLoadTask(WeShopReceiverAddressMgtView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
            ReceiverListResponse localReceiverListResponse = ApiClient.loadReceiverInfo(WeShopReceiverAddressMgtView.getActivity(view));
            if (localReceiverListResponse.result.success)
            {
              if (localReceiverListResponse.hasData) {
                WeShopReceiverAddressMgtView.setReceiverList(view, localReceiverListResponse);
                WeShopReceiverAddressMgtView.updateView(view);
              }
            }
            else
            {
              // Android dialogs must be created on the UI thread, so the alert is built inside
              // runOnUiThread.
              WeShopReceiverAddressMgtView.getActivity(view).runOnUiThread(() -> new AlertDialog.Builder(WeShopReceiverAddressMgtView.getActivity(view)).setIcon(R.drawable.alert_dialog_icon).setTitle(cn.zhui.client2672211.R.string.save_error).setMessage(localReceiverListResponse.result.message).setNeutralButton(cn.zhui.client2672211.R.string.close, new NoopDialogClickListener()).show());
            }

          }
          catch (Exception localException)
          {
            localException.printStackTrace();
          }

      }
}

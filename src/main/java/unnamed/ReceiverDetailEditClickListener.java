/*
 * Opens the edit screen for the shown address. It builds a BaseActivity intent carrying IsModify
 * true, the current ReceiverInfo and an ActionItem of type 213, and starts it for result with
 * request code 60234, which ReceiverDetailActivityResultListener checks. The progress dialog stays
 * up only while the intent is built and started.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.view.WeShopReceiverAddressDetailView;

public final class ReceiverDetailEditClickListener implements View.OnClickListener {
	private WeShopReceiverAddressDetailView view;

	public ReceiverDetailEditClickListener(WeShopReceiverAddressDetailView view) {
		this.view = view;
	}

    @Override
    public final void onClick(View paramView) {
    	WeShopReceiverAddressDetailView.getProgressDialog(view).show();
    	Intent localIntent = new Intent(WeShopReceiverAddressDetailView.getActivity(view), BaseActivity.class);
        localIntent.putExtra("IsModify", true);
        localIntent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverInfo(view));
        ActionItem localActionItem = new ActionItem();
        localActionItem.type = 213;
        localIntent.putExtra("ActionItem", localActionItem);
        WeShopReceiverAddressDetailView.getActivity(view).startActivityForResult(localIntent, 60234);
        WeShopReceiverAddressDetailView.getProgressDialog(view).dismiss();
      }
 
}

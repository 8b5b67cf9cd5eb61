/*
 * Opens the add screen from the management list. It builds a BaseActivity intent with IsModify and
 * IsFirst both false and an ActionItem of type 211, and starts it with request code 60234 so
 * ReceiverMgtActivityResultListener can reload the list. It reaches the view through the
 * ReceiverMgtInitRunnable that created it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.view.WeShopReceiverAddressMgtView;

final class ReceiverMgtAddClickListener implements View.OnClickListener {
	private ReceiverMgtInitRunnable listener;

	ReceiverMgtAddClickListener(ReceiverMgtInitRunnable listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(View paramView) {
		WeShopReceiverAddressMgtView.getProgressDialog(listener.view).show();
		Intent localIntent = new Intent(WeShopReceiverAddressMgtView.getActivity(listener.view), BaseActivity.class);
		ActionItem localActionItem = new ActionItem();
		localActionItem.type = 211;
		localIntent.putExtra("IsModify", false);
		localIntent.putExtra("IsFirst", false);
		localIntent.putExtra("ActionItem", localActionItem);
		WeShopReceiverAddressMgtView.getActivity(listener.view).startActivityForResult(localIntent, 60234);
		WeShopReceiverAddressMgtView.getProgressDialog(listener.view).dismiss();
	}
}

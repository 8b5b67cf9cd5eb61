/*
 * Runs on a background thread for OrderReceiverClickListener. It loads the receiver list, then
 * opens the receiver list screen with action type 210, the list under "ReceiverInfo" and request
 * code 60234, and OrderReceiverResultListener handles the reply. The progress dialog is dismissed
 * after the screen starts or after a failure.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.view.WeShopOrderSubmitView;

final class ReceiverInfoLoader implements Runnable
{
	private OrderReceiverClickListener owner;
	ReceiverInfoLoader(OrderReceiverClickListener listener)
	{
		this.owner = listener;
	}

	@Override
	public final void run()
	{
		try
		{
			ReceiverListResponse receiverList = ApiClient.loadReceiverInfo(WeShopOrderSubmitView.getHostActivity(owner.view));
			Intent intent = new Intent(WeShopOrderSubmitView.getHostActivity(owner.view), BaseActivity.class);
			ActionItem actionItem = new ActionItem();
			actionItem.type = 210;
			intent.putExtra("ReceiverInfo", receiverList);
			intent.putExtra("ActionItem", actionItem);
			WeShopOrderSubmitView.getHostActivity(owner.view).startActivityForResult(intent, 60234);
			WeShopOrderSubmitView.getProgressDialog(owner.view).dismiss();
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
			WeShopOrderSubmitView.getProgressDialog(owner.view).dismiss();
		}
	}
}

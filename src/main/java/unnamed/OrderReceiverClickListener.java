/*
 * Opens receiver selection from the order view with request code 60234. Without a saved address it
 * goes straight to the add-address screen, with action type 211, marked as first and not as a
 * modification, and dismisses the dialog itself. Otherwise ReceiverInfoLoader fetches the receiver
 * list on a new thread and dismisses the dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.view.WeShopOrderSubmitView;

public final class OrderReceiverClickListener implements android.view.View.OnClickListener
{
	final WeShopOrderSubmitView view;	
	public OrderReceiverClickListener(WeShopOrderSubmitView orderSubmitView)
	{
		this.view = orderSubmitView;
	}

	@Override
	public final void onClick(View view)
	{
		WeShopOrderSubmitView.getProgressDialog(this.view).show();
		if (!WeShopOrderSubmitView.getOrderInfo(this.view).hasAddress)
		{
			Intent intent = new Intent(WeShopOrderSubmitView.getHostActivity(this.view), BaseActivity.class);
			intent.putExtra("IsModify", false);
			intent.putExtra("IsFirst", true);
			ActionItem actionItem = new ActionItem();
			actionItem.type = 211;
			intent.putExtra("ActionItem", actionItem);
			WeShopOrderSubmitView.getHostActivity(this.view).startActivityForResult(intent, 60234);
			WeShopOrderSubmitView.getProgressDialog(this.view).dismiss();
			return;
		}
		new Thread(new ReceiverInfoLoader(this)).start();
	}
}

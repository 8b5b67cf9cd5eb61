/*
 * Closes the order view's quantity dialog on click without requesting a new price, unlike
 * OrderSubmitClickListener.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.WeShopOrderSubmitView;

final class OrderDialogDismissListener implements android.view.View.OnClickListener
{
	private OrderSubmitQuantityListener owner;
	OrderDialogDismissListener(OrderSubmitQuantityListener listener)
	{
		this.owner = listener;
	}
	public final void onClick(View v)
	{
		WeShopOrderSubmitView.getQuantityDialog(this.owner.submitView).dismiss();
	}
}

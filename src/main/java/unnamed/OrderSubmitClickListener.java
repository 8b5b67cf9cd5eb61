/*
 * Confirms the quantity dialog by closing it, then starts OrderPriceLoader on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.WeShopOrderSubmitView;

final class OrderSubmitClickListener implements View.OnClickListener
{
	final OrderSubmitQuantityListener owner;
	
	OrderSubmitClickListener(OrderSubmitQuantityListener orderSubmitQuantityListener)
	{
		this.owner = orderSubmitQuantityListener;
	}

	public final void onClick(View v)
	{
		WeShopOrderSubmitView.getQuantityDialog(this.owner.submitView).dismiss();
		// Repricing is skipped when the quantity did not change or when no address id above 0 is
		// set, so an order without an address keeps its old total.
		if ((!WeShopOrderSubmitView.isQuantityChanged(this.owner.submitView)) || (WeShopOrderSubmitView.getAddressId(this.owner.submitView) == 0L) || (WeShopOrderSubmitView.getAddressId(this.owner.submitView) <= 0L))
			return;
		new Thread(new OrderPriceLoader(this)).start();
	}

}

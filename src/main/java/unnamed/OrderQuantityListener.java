/*
 * Tracks the quantity picked in the order view's quantity dialog. A value that differs from the
 * current one sets the quantity-changed flag that OrderSubmitClickListener and OrderPriceUpdater
 * check, and the value is stored either way.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2672211.view.WeShopOrderSubmitView;

final class OrderQuantityListener implements OnValueChangedListener
{
	private OrderSubmitQuantityListener owner;
	OrderQuantityListener(OrderSubmitQuantityListener orderSubmitQuantityListener)
	{
		this.owner = orderSubmitQuantityListener;
	}
	@Override
	public final void onValueChanged(int value)
	{
		if (value != WeShopOrderSubmitView.getQuantity(this.owner.submitView))
		{
			WeShopOrderSubmitView.setQuantityChanged(this.owner.submitView, true);
		}
		WeShopOrderSubmitView.setQuantity(this.owner.submitView, value);
		// A value above stock is still stored, and only a short toast warns about it.
		if (value > WeShopOrderSubmitView.getProduct(this.owner.submitView).stock)
		{
			Toast.makeText(WeShopOrderSubmitView.getHostActivity(this.owner.submitView), WeShopOrderSubmitView.getHostActivity(this.owner.submitView).getString(R.string.stock_short), Toast.LENGTH_SHORT).show();
		}
	}

}

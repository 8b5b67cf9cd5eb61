/*
 * Applies a price result from OrderFreightLoader on the order view's handler thread. On success it
 * stores the result and adjusts the running total in place: the old freight is taken off and the
 * new freight added, and the coupon discount is swapped the same way, so the product amount
 * already in the total is kept. On failure it shows the status message and changes nothing.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopOrderSubmitView;

final class OrderFreightUpdater implements Runnable
{
	private OrderFreightLoader parent;
	private OrderPriceResult result;
	OrderFreightUpdater(OrderFreightLoader orderFreightLoader, OrderPriceResult result)
	{
		this.parent = orderFreightLoader;
		this.result = result;
	}

	@Override
	public final void run()
	{
		if (this.result.status.success)
		{
			WeShopOrderSubmitView.setPriceResult(this.parent.parent.view, this.result);
			// Freight is applied only when the result lists at least one freight entry with a
			// non-empty amount.
			if ((this.result.freight.count > 0) && (this.result.freight.item != null) && (this.result.freight.item.amount != null) && (!this.result.freight.item.amount.equals("")))
			{
				// For example, a total of 105 with a stored freight of 5 and a new amount of 8
				// becomes 100, then 108.
				WeShopOrderSubmitView.subtractTotal(this.parent.parent.view, WeShopOrderSubmitView.getFreight(this.parent.parent.view));
				WeShopOrderSubmitView.setFreight(this.parent.parent.view, Double.parseDouble(this.result.freight.item.amount));
				WeShopOrderSubmitView.addTotal(this.parent.parent.view, WeShopOrderSubmitView.getFreight(this.parent.parent.view));
				// The total is shown after the currency symbol with two decimals, so 108 reads as
				// 108.00.
				WeShopOrderSubmitView.getTotalText(this.parent.parent.view).setText(WeShopOrderSubmitView.getCurrencySymbol(this.parent.parent.view) + String.format("%.2f", new Object[] { Double.valueOf(WeShopOrderSubmitView.getTotal(this.parent.parent.view)) }));
			}
			// Replaces the stored discount: the old one is added back and the new one taken off,
			// then the text is refreshed. Without a freight or coupon entry, that part of the
			// total stays unchanged.
			if ((this.result.coupon != null) && (this.result.coupon.item != null) && (this.result.coupon.item.amount != null) && (!this.result.coupon.item.amount.equals("")))
			{
				WeShopOrderSubmitView.addTotal(this.parent.parent.view, WeShopOrderSubmitView.getDiscount(this.parent.parent.view));
				WeShopOrderSubmitView.setDiscount(this.parent.parent.view, Double.parseDouble(this.result.coupon.item.amount));
				WeShopOrderSubmitView.subtractTotal(this.parent.parent.view, WeShopOrderSubmitView.getDiscount(this.parent.parent.view));
				WeShopOrderSubmitView.getTotalText(this.parent.parent.view).setText(WeShopOrderSubmitView.getCurrencySymbol(this.parent.parent.view) + String.format("%.2f", new Object[] { Double.valueOf(WeShopOrderSubmitView.getTotal(this.parent.parent.view)) }));
			}
		}
		else
		{
			WeShopOrderSubmitView.showMessage(this.parent.parent.view, WeShopOrderSubmitView.getHostActivity(this.parent.parent.view), this.result.status.message);
		}
	}
}

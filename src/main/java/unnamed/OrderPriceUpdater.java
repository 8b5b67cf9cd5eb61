/*
 * Applies a price result from OrderPriceLoader on the order view's handler thread after the
 * quantity dialog is confirmed. Unlike the freight path, it sets freight and discount outright,
 * falls back to 0 when the result has no usable amount, and rebuilds the whole total from unit
 * price and quantity. On failure it shows the status message and leaves the stored values as they
 * were.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopOrderSubmitView;

final class OrderPriceUpdater implements Runnable
{
	private OrderPriceLoader parent;
	private OrderPriceResult result;
	OrderPriceUpdater(OrderPriceLoader orderPriceLoader, OrderPriceResult result)
	{
		this.parent = orderPriceLoader;
		this.result = result;
	}

	@Override
	public final void run()
	{
		if (this.result.status.success)
		{
			WeShopOrderSubmitView.setPriceResult(this.parent.parent.owner.submitView, this.result);
			if ((this.result.freight.count > 0) && (this.result.freight.item != null) && (this.result.freight.item.amount != null) && (!this.result.freight.item.amount.equals("")))
			{
				WeShopOrderSubmitView.setFreight(this.parent.parent.owner.submitView, Double.parseDouble(this.result.freight.item.amount));
			}
			else
			{
				WeShopOrderSubmitView.setFreight(this.parent.parent.owner.submitView, 0.0d);
			}
			if ((this.result.coupon != null) && (this.result.coupon.item != null) && (this.result.coupon.item.amount != null) && (!this.result.coupon.item.amount.equals("")))
			{
				WeShopOrderSubmitView.setDiscount(this.parent.parent.owner.submitView, Double.parseDouble(this.result.coupon.item.amount));
			}
			else
			{
				WeShopOrderSubmitView.setDiscount(this.parent.parent.owner.submitView, 0.0d);
			}
			// The total, its text and the product quantity are rebuilt only while the
			// quantity-changed flag is set. The flag is cleared first, so another result with no
			// new quantity change skips this block.
			if (WeShopOrderSubmitView.isQuantityChanged(this.parent.parent.owner.submitView))
			{
				WeShopOrderSubmitView.setQuantityChanged(this.parent.parent.owner.submitView, false);
				// For example, a price of 12.50, a quantity of 3, a discount of 2 and a freight of
				// 5 give 37.50 - 2 + 5 = 40.50.
				WeShopOrderSubmitView.setTotal(this.parent.parent.owner.submitView, Double.parseDouble(WeShopOrderSubmitView.getProduct(this.parent.parent.owner.submitView).price.value) * WeShopOrderSubmitView.getQuantity(this.parent.parent.owner.submitView) - WeShopOrderSubmitView.getDiscount(this.parent.parent.owner.submitView) + WeShopOrderSubmitView.getFreight(this.parent.parent.owner.submitView));
				WeShopOrderSubmitView.getTotalText(this.parent.parent.owner.submitView).setText(WeShopOrderSubmitView.getCurrencySymbol(this.parent.parent.owner.submitView) + String.format("%.2f", new Object[] { Double.valueOf(WeShopOrderSubmitView.getTotal(this.parent.parent.owner.submitView)) }));
				WeShopOrderSubmitView.getProduct(this.parent.parent.owner.submitView).quantity = WeShopOrderSubmitView.getQuantity(this.parent.parent.owner.submitView);
				WeShopOrderSubmitView.getQuantityText(this.parent.parent.owner.submitView).setText("" + WeShopOrderSubmitView.getQuantity(this.parent.parent.owner.submitView));
			}
		}
		else
		{
			WeShopOrderSubmitView.showMessage(this.parent.parent.owner.submitView, WeShopOrderSubmitView.getHostActivity(this.parent.parent.owner.submitView), this.result.status.message);
		}
	}
}

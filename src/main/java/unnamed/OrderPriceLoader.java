package unnamed;

import cn.zhui.client2672211.view.WeShopOrderSubmitView;

import org.json.JSONObject;

/**
 * Requests the order price for the current product, quantity, address and SKU off the UI thread.
 * OrderPriceUpdater applies the result, and shows an exception's message as a failed one.
 */
final class OrderPriceLoader implements Runnable
{
	final OrderSubmitClickListener parent;
	OrderPriceLoader(OrderSubmitClickListener orderSubmitClickListener)
	{
		this.parent = orderSubmitClickListener;
	}

	public final void run()
	{
		try
		{
			OrderPriceResult result = ApiClient.getOrderPrice(WeShopOrderSubmitView.getHostActivity(this.parent.owner.submitView), WeShopOrderSubmitView.getProduct(this.parent.owner.submitView).goodsId, WeShopOrderSubmitView.getQuantity(this.parent.owner.submitView), WeShopOrderSubmitView.getAddressId(this.parent.owner.submitView), WeShopOrderSubmitView.getProduct(this.parent.owner.submitView).skuId);
		WeShopOrderSubmitView.getHandler(this.parent.owner.submitView).post(new OrderPriceUpdater(this, result));
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
			OrderPriceResult failed = new OrderPriceResult(new JSONObject());
			failed.status.message = exception.getMessage();
			WeShopOrderSubmitView.getHandler(this.parent.owner.submitView).post(new OrderPriceUpdater(this, failed));
		}
	}
}

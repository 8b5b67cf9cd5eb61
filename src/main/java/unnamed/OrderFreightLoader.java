package unnamed;

import cn.zhui.client2672211.view.WeShopOrderSubmitView;

import org.json.JSONObject;

/**
 * Reprices with the buy count and the new address after a region change. An exception's message
 * is shown as a failed result, and the totals stay as they were.
 */
final class OrderFreightLoader implements Runnable
{
	final OrderReceiverResultListener parent;
	
	OrderFreightLoader(OrderReceiverResultListener orderReceiverResultListener)
	{
		this.parent = orderReceiverResultListener;
	}

	@Override
	public final void run()
	{
		try
		{
			OrderPriceResult result = ApiClient.getOrderPrice(WeShopOrderSubmitView.getHostActivity(this.parent.view), WeShopOrderSubmitView.getProduct(this.parent.view).goodsId, WeShopOrderSubmitView.getBuyCount(this.parent.view), WeShopOrderSubmitView.getAddressId(this.parent.view), WeShopOrderSubmitView.getProduct(this.parent.view).skuId);
			WeShopOrderSubmitView.getHandler(this.parent.view).post(new OrderFreightUpdater(this, result));
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
			OrderPriceResult failed = new OrderPriceResult(new JSONObject());
			failed.status.message = exception.getMessage();
			WeShopOrderSubmitView.getHandler(this.parent.view).post(new OrderFreightUpdater(this, failed));
		}
	}
}

/*
 * Passes an order group to the WeShopMyOrderView it holds for display.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopMyOrderView;

public class WeShopOrderWrapper {
	public final WeShopMyOrderView orderView;
	public WeShopOrderWrapper(WeShopMyOrderView view) { orderView = view; }
	public void showOrder(OrderGroup order) { orderView.showOrder(order); }
}

package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.WeShopMyOrderView;

/** Runs an order's first action; its result goes to the order list. */
public final class FirstActionClickListener implements View.OnClickListener {
	private final OrderListAdapter adapter;
	private final OrderGroup order;

	public FirstActionClickListener(OrderListAdapter adapter, OrderGroup order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View view) {
		DialogUtil.runAction(adapter.activity, (ActionItem) order.actions.get(0), WeShopMyOrderView.getResultListener(adapter.orderView), null, null);
	}
}

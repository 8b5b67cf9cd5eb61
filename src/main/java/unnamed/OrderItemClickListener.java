package unnamed;

import android.view.View;

/** A tap on an order row: opens the detail of the order's first goods. */
public final class OrderItemClickListener implements View.OnClickListener {
	private final OrderListAdapter adapter;
	private final OrderGroup order;

	public OrderItemClickListener(OrderListAdapter adapter, OrderGroup order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View view) {
		adapter.orderView.showOrder(order);
	}
}

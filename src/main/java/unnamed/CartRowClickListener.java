/*
 * Holds the adapter and the row it was made for, and passes the row's action to DialogUtil with
 * the adapter's activity.
 */
package unnamed;

import android.view.View;

/** A product row opens its item. */
final class CartRowClickListener implements View.OnClickListener {
	private final CartAdapter adapter;
	private final CartItem item;

	CartRowClickListener(CartAdapter adapter, CartItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		// A row with no action ignores the tap.
		if (item.action != null)
			DialogUtil.handleAction(adapter.activity, item.action, null);
	}
}

/*
 * Applies the outcome of a quantity edit. On success, a checked item's price times the change in
 * quantity is added to the total, and the item's count takes the edited value. On failure the
 * result's message is shown. The position, old count and new count all come from the cart view's
 * editing state.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopCartView;

final class CartItemUpdater implements Runnable {
	private CartEditNumRequest parent;

	CartItemUpdater(CartEditNumRequest parent, ActionResult result) {
		this.parent = parent;
		this.result = result;
	}

	private ActionResult result;

	@Override
	public final void run() {
		if (result.success) {
			// Only checked items change the total, but the count is stored either way. Example:
			// price "4.00", original 2, edited to 5 adds 4.0 × 3 = 12.0; a lower count gives a
			// negative delta.
			if (parent.parent.parent.adapter.items
					.get(WeShopCartView.getEditingPosition(parent.parent.parent.adapter.cartView)).checked) {
				WeShopCartView.setTotal(parent.parent.parent.adapter.cartView,
						Double.valueOf(WeShopCartView
								.getTotal(parent.parent.parent.adapter.cartView)
								.doubleValue()
								+ Double.parseDouble(
										parent.parent.parent.adapter.items
												.get(WeShopCartView.getEditingPosition(
														parent.parent.parent.adapter.cartView))
												.product.price)
										* (WeShopCartView.getEditCount(
												parent.parent.parent.adapter.cartView)
												- WeShopCartView.getOriginalCount(
														parent.parent.parent.adapter.cartView))));
				WeShopCartView
						.getTotalText(parent.parent.parent.adapter.cartView).setText(
								""
										+ DensityUtil.formatAmount(Math
												.abs(WeShopCartView
														.getTotal(
																parent.parent.parent.adapter.cartView)
														.doubleValue())));
			}

			// The delta above uses the view's stored original and edited counts, not this field,
			// so writing it does not affect the total.
			parent.parent.parent.adapter.items
					.get(WeShopCartView.getEditingPosition(parent.parent.parent.adapter.cartView)).count = WeShopCartView
					.getEditCount(parent.parent.parent.adapter.cartView);
			WeShopCartView.getAdapter().notifyDataSetChanged();
		} else {
			WeShopCartView.showError(parent.parent.parent.adapter.cartView,
					parent.parent.parent.adapter.activity, result.message);
		}
	}
}

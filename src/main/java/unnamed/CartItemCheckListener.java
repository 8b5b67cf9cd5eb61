/*
 * Toggles one product row's checked state and keeps the cart consistent. The product's price times
 * count is added to or taken from the running total. Its shop header is unchecked along with it,
 * or checked once every product between that header and the next one is checked. The total label
 * and the list are redrawn afterwards.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.WeShopCartView;

final class CartItemCheckListener implements View.OnClickListener {
	private CartAdapter adapter;
	private CartItem item;
	private int position;

	CartItemCheckListener(CartAdapter adapter, CartItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		// Unchecking walks back only to the nearest header, so at most one header changes, and the
		// select-all icon is turned off unconditionally.
		if (this.item.checked) {
			adapter.cartView.checkedStates.put(position, false);
			adapter.items.get(position).checked = false;
			WeShopCartView.setTotal(adapter.cartView,
					Double.valueOf(WeShopCartView.getTotal(adapter.cartView).doubleValue()
							- Double.parseDouble(this.item.product.price) * this.item.count));

			// uncheck the shop header this item belongs to
			for (int i = position - 1; i >= 0; i--) {
				if (adapter.items.get(i).product == null) {
					adapter.cartView.checkedStates.put(i, false);
					adapter.items.get(i).checked = false;
					break;
				}
			}
			WeShopCartView.getSelectAllIcon(adapter.cartView)
			.setImageDrawable(adapter.activity.getResources().getDrawable(R.drawable.select_all_off));
		} else {
			adapter.cartView.checkedStates.put(position, true);
			adapter.items.get(position).checked = true;
			WeShopCartView.setTotal(adapter.cartView,
					Double.valueOf(WeShopCartView.getTotal(adapter.cartView).doubleValue()
							+ Double.parseDouble(this.item.product.price) * this.item.count));

			// are all following items of the same shop checked?
			boolean followingChecked;
			// A product in the last slot has nothing after it, so that side counts as checked;
			// otherwise the scan stops at the next header (true) or the first unchecked product
			// (false).
			if (position != adapter.items.size() - 1) {
				int j = position + 1;
				followingChecked = false;
				while (j < adapter.items.size()) {
					if (adapter.items.get(j).product == null) {
						followingChecked = true;
						break;
					}
					if (!adapter.items.get(j).checked) {
						followingChecked = false;
						break;
					}
					j++;
					followingChecked = true;
				}
			} else {
				followingChecked = true;
			}

			// walk back to the shop header; all preceding items must be checked
			int k = position - 1;
			// k ends at the header's index only when every product back to that header is checked;
			// an unchecked product, or passing index 0, leaves k at -1.
			boolean precedingChecked = false;
			while (true) {
				if (k < 0) {
					k = -1;
					break;
				}
				if ((adapter.items.get(k).checked) && (adapter.items.get(k).product != null)) {
					precedingChecked = true;
				} else {
					if ((!adapter.items.get(k).checked) && (adapter.items.get(k).product != null)) {
						k = -1;
						precedingChecked = false;
						break;
					}
					if (adapter.items.get(k).product == null) {
						precedingChecked = true;
						break;
					}
				}
				k--;
			}
			// Example: [H, A checked, B] clicking B at 2: B is last, so following is true; k
			// passes A and stops at H, so index 0 is checked and select-all is re-evaluated.
			if (precedingChecked && followingChecked && (k >= 0)) {
				adapter.cartView.checkedStates.put(k, true);
				adapter.items.get(k).checked = true;
				if (WeShopCartView.isSelectAll(adapter.cartView))
					WeShopCartView.getSelectAllIcon(adapter.cartView)
					.setImageDrawable(adapter.activity.getResources().getDrawable(R.drawable.select_all_on));
			}
		}
		WeShopCartView.refreshItems(adapter.cartView, adapter.items);
		WeShopCartView.getTotalText(adapter.cartView)
		.setText("" + DensityUtil.formatAmount(Math.abs(WeShopCartView.getTotal(adapter.cartView).doubleValue())));
		WeShopCartView.getAdapter().notifyDataSetChanged();
	}
}

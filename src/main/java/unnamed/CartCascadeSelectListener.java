/*
 * Handles a click on a shop header row. It flips the header's checked flag and gives the same
 * state to every product after it, up to the next header or the adapter's count. It also adjusts
 * the running total and the select-all icon, then redraws the total label and the list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.WeShopCartView;

final class CartCascadeSelectListener implements View.OnClickListener {
	private CartAdapter adapter;
	private int position;

	CartCascadeSelectListener(CartAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		if (adapter.items.get(position).checked) {
			adapter.cartView.checkedStates.put(position, false);
			adapter.items.get(position).checked = false;
			// Unchecking takes each following product's price times count off the total, clears
			// its flag, and turns the select-all icon off.
			for (int i = position + 1; (i < adapter.getCount())
					&& (adapter.items.get(i).product != null); i++) {
				WeShopCartView.setTotal(adapter.cartView,
						Double.valueOf(WeShopCartView.getTotal(adapter.cartView).doubleValue()
								- Double.parseDouble(adapter.items.get(i).product.price)
								* adapter.items.get(i).count));
				adapter.cartView.checkedStates.put(i, false);
				adapter.items.get(i).checked = false;
			}

			WeShopCartView.getSelectAllIcon(adapter.cartView)
			.setImageDrawable(adapter.activity.getResources().getDrawable(R.drawable.select_all_off));
		} else {

			adapter.cartView.checkedStates.put(position, true);
			adapter.items.get(position).checked = true;
			for (int j = position + 1; (j < adapter.getCount())
					&& (adapter.items.get(j).product != null); j++) {
				// Only products not already checked are added, so none is counted twice; e.g.
				// price "2.50" with count 3 adds 7.5.
				if (!adapter.items.get(j).checked)
					WeShopCartView.setTotal(adapter.cartView,
							Double.valueOf(WeShopCartView.getTotal(adapter.cartView).doubleValue()
									+ Double.parseDouble(adapter.items.get(j).product.price)
									* adapter.items.get(j).count));
				adapter.cartView.checkedStates.put(j, true);
				adapter.items.get(j).checked = true;
			}
			// The icon turns on only when the whole cart now reports as selected.
			if (WeShopCartView.isSelectAll(adapter.cartView))
				WeShopCartView.getSelectAllIcon(adapter.cartView)
				.setImageDrawable(adapter.activity.getResources().getDrawable(R.drawable.select_all_on));
		}
		WeShopCartView.refreshItems(adapter.cartView, adapter.items);
		WeShopCartView.getTotalText(adapter.cartView)
		.setText(
				""
						+ DensityUtil
						.formatAmount(Math.abs(WeShopCartView
								.getTotal(adapter.cartView).doubleValue())));
		WeShopCartView.getAdapter().notifyDataSetChanged();
	}
}

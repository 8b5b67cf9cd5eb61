/*
 * Finishes a cart delete once the row's removal animation ends. It takes the deleted entry out of
 * the adapter's list, which mixes shop headers (entries with no product) with products. It then
 * removes the shop header if that shop has no products left, or checks the header if every
 * remaining product of the shop is checked. After that it lowers the total if the deleted item was
 * checked, rebuilds the position-keyed checked map, and shows the empty-cart layout when nothing
 * is left.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.zhui.client2672211.view.WeShopCartView;

final class CartAnimationEndListener implements Animation.AnimationListener {
	private CartDeleteSuccessRunnable runnable;

	CartAnimationEndListener(CartDeleteSuccessRunnable parent) {
		this.runnable = parent;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// Removal comes first, so every later index refers to the shifted list: the entry that
		// followed the deleted one now sits at position.
		runnable.task.listener.owner.adapter.items.remove(runnable.task.listener.owner.position);
		// Example: [H0, A, H1, C] deleting C at 3 leaves size 3 == position and items[2] is H1, so
		// H1 goes. The final else covers a header followed directly by another header before the
		// last index.
		if ((runnable.task.listener.owner.position == runnable.task.listener.owner.adapter.items.size())
				&& (runnable.task.listener.owner.adapter.items.get(runnable.task.listener.owner.position - 1).product == null)) {
			// last item of the last shop removed: drop the shop header too
			runnable.task.listener.owner.adapter.items.remove(runnable.task.listener.owner.position - 1);
		} else if ((runnable.task.listener.owner.position >= runnable.task.listener.owner.adapter.items.size() - 1)
				|| (runnable.task.listener.owner.adapter.items.get(runnable.task.listener.owner.position - 1).product != null)
				|| (runnable.task.listener.owner.adapter.items.get(runnable.task.listener.owner.position).product != null)) {
			boolean followingChecked;
			// Forward scan: a header means every product seen was checked, an unchecked product
			// gives false, and running off the end counts as checked.
			if (runnable.task.listener.owner.position != runnable.task.listener.owner.adapter.items.size()) {
				int j = runnable.task.listener.owner.position;
				followingChecked = false;
				while (j < runnable.task.listener.owner.adapter.items.size()) {
					if (runnable.task.listener.owner.adapter.items.get(j).product == null) {
						followingChecked = true;
						break;
					}
					if ((runnable.task.listener.owner.adapter.items.get(j).product == null)
							|| (!runnable.task.listener.owner.adapter.items.get(j).checked)) {
						followingChecked = false;
						break;
					}
					j++;
					followingChecked = true;
				}
			} else {
				followingChecked = true;
			}
			// Backward walk: checked products are passed over, an unchecked one stops with i = -1,
			// and the shop header stops it with i at the header's index.
			int i = runnable.task.listener.owner.position - 1;

			boolean precedingChecked = false;

			while (true) {
				if (i < 0) {
					i = -1;
					break;
				}
				if ((runnable.task.listener.owner.adapter.items.get(i).checked)
						&& (runnable.task.listener.owner.adapter.items.get(i).product != null)) {
					precedingChecked = true;
				} else {
					if ((!runnable.task.listener.owner.adapter.items.get(i).checked)
							&& (runnable.task.listener.owner.adapter.items.get(i).product != null)) {
						i = -1;
						precedingChecked = false;
						break;
					}
					if (runnable.task.listener.owner.adapter.items.get(i).product == null) {
						precedingChecked = true;
						break;
					}
				}
				i--;
			}
			// every remaining item of the shop is checked: check its header
			if (precedingChecked && followingChecked && (i >= 0)) {
				// Example: [H0, A checked, B, H1, C] deleting B at 2 gives [H0, A, H1, C]; forward
				// hits H1, backward passes A and stops at H0, so index 0 is checked.
				runnable.task.listener.owner.adapter.cartView.checkedStates.put(i, true);
				runnable.task.listener.owner.adapter.items.get(i).checked = true;
			}
		} else {
			// Both neighbours of the gap are headers, so the header at position - 1 has lost its
			// only product.
			runnable.task.listener.owner.adapter.items.remove(runnable.task.listener.owner.position - 1);
		}
		if (runnable.task.listener.owner.item.checked) {
			WeShopCartView.setTotal(runnable.task.listener.owner.adapter.cartView,
					Double.valueOf(
							WeShopCartView.getTotal(runnable.task.listener.owner.adapter.cartView).doubleValue()
									- Double.parseDouble(
											runnable.task.listener.owner.item.product.price)
											* runnable.task.listener.owner.item.count));
			WeShopCartView.getTotalText(runnable.task.listener.owner.adapter.cartView)
			.setText("" + DensityUtil.formatAmount(
					Math.abs(WeShopCartView.getTotal(runnable.task.listener.owner.adapter.cartView)
							.doubleValue())));
		}
		WeShopCartView.refreshItems(runnable.task.listener.owner.adapter.cartView,
				runnable.task.listener.owner.adapter.items);

		// Keys are list positions and all indices after the removal shifted, so the map is cleared
		// and refilled from each entry's own flag.
		runnable.task.listener.owner.adapter.cartView.checkedStates.clear();
		for (int m = 0; m < runnable.task.listener.owner.adapter.items.size(); m++)
			if (runnable.task.listener.owner.adapter.items.get(m).checked)
				runnable.task.listener.owner.adapter.cartView.checkedStates.put(m, true);
			else {
				runnable.task.listener.owner.adapter.cartView.checkedStates.put(m, false);
			}
		// An empty list hides the list, select-all bar and checkout bar; otherwise the select-all
		// icon is only ever turned on here.
		if (runnable.task.listener.owner.adapter.items.size() == 0) {
			runnable.task.listener.owner.adapter.cartView.findViewById(R.id.cart_empty_view).setVisibility(View.VISIBLE);
			runnable.task.listener.owner.adapter.cartView.findViewById(R.id.cart_list).setVisibility(View.GONE);
			runnable.task.listener.owner.adapter.cartView.findViewById(R.id.cart_select_all_layout).setVisibility(View.GONE);
			runnable.task.listener.owner.adapter.cartView.findViewById(R.id.cart_checkout_layout).setVisibility(View.GONE);
		} else if (WeShopCartView.isSelectAll(runnable.task.listener.owner.adapter.cartView)) {
			WeShopCartView.getSelectAllIcon(runnable.task.listener.owner.adapter.cartView)
			.setImageDrawable(runnable.task.listener.owner.adapter.activity.getResources().getDrawable(R.drawable.select_all_on));
		}
		WeShopCartView.getAdapter().notifyDataSetChanged();
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}

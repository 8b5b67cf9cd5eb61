/*
 * Reaches the cart list through the chain task, delete request, click listener, adapter, and uses
 * the position that the delete click recorded.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ListView;

import cn.zhui.client2672211.R;

/** After a delete: fades the row out, and CartAnimationEndListener then takes it off the list. */
final class CartDeleteSuccessRunnable implements Runnable {
	final CartDeleteTask task;

	CartDeleteSuccessRunnable(CartDeleteTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		ListView list = (ListView) task.listener.owner.adapter.cartView.findViewById(R.id.cart_list);
		// Converts the adapter position to a child index of the visible rows: position 7 with
		// first visible 5 gives child 2. A row that is off screen gives null.
		View row = list.getChildAt(task.listener.owner.position - list.getFirstVisiblePosition());
		CartAnimationEndListener end = new CartAnimationEndListener(this);
		// With no visible row there is nothing to fade, so the end step runs at once.
		if (row == null) {
			end.onAnimationEnd(null);
			return;
		}
		// Fades from opaque to clear over 300 ms, and then the end listener runs.
		Animation animation = new AlphaAnimation(1, 0);
		animation.setDuration(300);
		animation.setAnimationListener(end);
		row.startAnimation(animation);
	}
}

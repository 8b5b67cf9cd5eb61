/*
 * Shows a failed cart delete's message through the cart view's error display. CartDeleteTask posts
 * it to the view's handler with either the server's result or an exception's message.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopCartView;

final class CartDeleteResultUpdater implements Runnable {
	private CartDeleteTask task;
	private CartChangeResult result;

	CartDeleteResultUpdater(CartDeleteTask task, CartChangeResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		WeShopCartView.showError(task.listener.owner.adapter.cartView, task.listener.owner.adapter.activity,
				result.status.message);
	}
}

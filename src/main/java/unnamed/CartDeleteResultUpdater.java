package unnamed;

import cn.zhui.client2672211.view.WeShopCartView;

/**
 * Shows the server message after a failed delete; the list and the total stay unchanged.
 */
final class CartDeleteResultUpdater implements Runnable {
	private CartDeleteTask task;
	private CartChangeResult result;

	CartDeleteResultUpdater(CartDeleteTask p_task, CartChangeResult p_result) {
		this.task = p_task;
		this.result = p_result;
	}

	@Override
	public final void run() {
		WeShopCartView.showError(task.listener.owner.adapter.cartView, task.listener.owner.adapter.activity,
				result.status.message);
	}
}

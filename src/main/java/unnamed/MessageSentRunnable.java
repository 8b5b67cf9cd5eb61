/*
 * Runs after a successful send to reset the history view and load it afresh on a new thread.
 */
package unnamed;

import cn.zhui.client2672211.component.MySendMessage;
import cn.zhui.client2672211.view.WeShopMessageHistroyListView;

/** Posted when a message was sent: clears the input and reloads the history. */
final class MessageSentRunnable implements Runnable {
	private final MessageSendRunnable sendRunnable;

	MessageSentRunnable(MessageSendRunnable sendRunnable, MessageAddResult result) {
		this.sendRunnable = sendRunnable;
	}

	@Override
	public void run() {
		WeShopMessageHistroyListView view = sendRunnable.controller.listView;
		MySendMessage.getInput(WeShopMessageHistroyListView.getMessageInput(view)).setText("");
		// The list is emptied and the page set to 1 before the load thread starts, so the reload
		// begins from the first page. The adapter is notified only if one is set.
		WeShopMessageHistroyListView.getMessages(view).clear();
		if (view.adapter != null) {
			view.adapter.notifyDataSetChanged();
		}
		WeShopMessageHistroyListView.setCurrentPage(view, 1);
		new Thread(WeShopMessageHistroyListView.getLoadTask(view)).start();
	}
}

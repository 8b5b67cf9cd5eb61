/*
 * Acts as the send callback of a MySendMessage for a message history list: each send starts a new
 * thread running MessageSendRunnable with this controller.
 */
package unnamed;

import cn.zhui.client2672211.component.MySendMessage;
import cn.zhui.client2672211.view.WeShopMessageHistroyListView;

public class MessageHistoryController implements MySendMessage.SendCallback {

	public final WeShopMessageHistroyListView listView;

	public MessageHistoryController(
			WeShopMessageHistroyListView listView) {
		this.listView = listView;
	}

	@Override
	public void send() {
		new Thread(new MessageSendRunnable(this)).start();
	}
}

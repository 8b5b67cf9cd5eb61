package unnamed;

import cn.zhui.client2672211.view.WeShopMessageHistroyListView;

public class MessageHistoryController {

	public final WeShopMessageHistroyListView listView;

	public MessageHistoryController(
			WeShopMessageHistroyListView listView) {
		this.listView = listView;
	}

	public void refresh() {
		// Every call starts a new thread; nothing here merges overlapping refreshes.
		new Thread(new MessageSendRunnable(this)).start();
	}
}

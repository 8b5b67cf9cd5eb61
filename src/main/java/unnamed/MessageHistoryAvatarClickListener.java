/*
 * Each click builds a fresh action from the sender's uid and runs it through
 * DialogUtil.handleAction with the adapter's activity.
 */
package unnamed;

import android.view.View;

/** Opens the home page (type 200009) of a message's sender. */
public final class MessageHistoryAvatarClickListener implements View.OnClickListener {
	private final MessageHistoryAdapter adapter;
	private final MessageItem item;

	public MessageHistoryAvatarClickListener(MessageHistoryAdapter adapter, MessageItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		ActionItem action = new ActionItem();
		action.type = 200009;
		// The param is a query fragment used as is; for uid 42 it reads "&hpUid=42".
		action.actionParam = "&hpUid=" + item.uid;
		DialogUtil.handleAction(adapter.activity, action, null);
	}
}

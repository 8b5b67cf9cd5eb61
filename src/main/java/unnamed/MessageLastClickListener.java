/*
 * Handles a tap on a conversation row by building an ActionItem titled with the other user's name
 * and opening BaseActivity in message-history mode for a result, through the adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2672211.BaseActivity;

/** Opens the conversation of a row for result, so that its result 60235 reloads the list. */
public final class MessageLastClickListener implements View.OnClickListener {
	private final MessageLastAdapter adapter;
	private final MessageLastItem item;

	public MessageLastClickListener(MessageLastAdapter adapter, MessageLastItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		ActionItem action = new ActionItem();
		action.title = item.name;
		// For a row with id 42 the parameter is "&Uid=42".
		action.actionParam = "&Uid=" + item.id;
		Intent intent = new Intent(adapter.activity, BaseActivity.class);
		intent.putExtra("MessageHistory", true);
		intent.putExtra("ActionItem", action);
		adapter.activity.startActivityForResult(intent, 60234);
	}
}

/*
 * Reloads the list after an activity returns. When the request code and the action's type match,
 * it empties the adapter at once and fetches a fresh list on a background thread.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2672211.view.CListView;

public final class ListReloadResultListener implements ActivityResultListener {
	final CListView listView;
	private ActionItem item;

	public ListReloadResultListener(CListView listView, ActionItem actionitem) {
		this.listView = listView;
		this.item = actionitem;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Both values must match, and any other request or action type leaves the list untouched.
		if (requestCode == 60234 && this.item.type == 261) {
			CListView.getListAdapter(listView).items.clear();
			CListView.getListAdapter(listView).notifyDataSetChanged();
			new Thread(new ReloadTask(this)).start();
		}
	}
}

/*
 * Handles a title click in the action list: it makes the clicked ActionItem the grid's selected
 * action, then reloads the grid's items.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.CListGridView;

final class ItemListClickListener implements View.OnClickListener {
	private ActionItem item;
	private ItemListAdapter adapter;

	ItemListClickListener(ItemListAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		CListGridView.selectAction(adapter.gridView, this.item);
		CListGridView.reloadItems(adapter.gridView);
	}
}

/*
 * Handles a tap on a row of a CListFullView list by running the row's first action. When that
 * action's type is 402, or the row's type is 4 and the action's state is 1, the row is removed
 * from the view's item list and a fresh FullListAdapter is set over that list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.CListFullView;

final class FullViewItemClickListener implements View.OnClickListener {
	private FullListAdapter adapter;
	private GalleryImage item;

	FullViewItemClickListener(FullListAdapter adapter,
			GalleryImage item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View clickedView) {
		// Index 0 is read with no check, so every row must have at least one action.
		DialogUtil.handleAction(this.adapter.context,
				(ActionItem) this.item.actions.get(0), null);
		if ((((ActionItem) this.item.actions.get(0)).type == 402)
				|| ((this.item.type == 4) && (((ActionItem) this.item.actions
						.get(0)).state == 1))) {
			CListFullView.getItems(this.adapter.fullView)
					.remove(this.item);
			CListFullView.getListView(this.adapter.fullView).setAdapter(
					new FullListAdapter(this.adapter.fullView, this.adapter.context,
							CListFullView.getListStyle(this.adapter.fullView),
							CListFullView.getItems(this.adapter.fullView)));
		}
	}
}

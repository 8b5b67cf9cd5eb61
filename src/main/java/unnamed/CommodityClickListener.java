package unnamed;

import android.view.View;

/** A tap on a commodity cell runs its default action: the first selected one, else the first. */
final class CommodityClickListener implements View.OnClickListener {
	private final ListItemAdapter adapter;
	private final CommodityItem item;

	CommodityClickListener(ListItemAdapter adapter, CommodityItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (item.actions.size() == 0) {
			return;
		}
		ActionItem action = (ActionItem) item.actions.get(0);
		for (int i = 0; i < item.actions.size(); i++) {
			if (((ActionItem) item.actions.get(i)).selected) {
				action = (ActionItem) item.actions.get(i);
				break;
			}
		}
		DialogUtil.handleAction(adapter.activity, action, null);
	}
}

package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.CListGridImgTxtView;

/** A tap on a category row selects that category and reloads the grid. */
final class ChoiceClickListener implements View.OnClickListener {
	private final ChoiceListAdapter adapter;
	private final ActionItem item;

	ChoiceClickListener(ChoiceListAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		CListGridImgTxtView.selectAction(adapter.view, item);
		CListGridImgTxtView.reloadItems(adapter.view);
	}
}

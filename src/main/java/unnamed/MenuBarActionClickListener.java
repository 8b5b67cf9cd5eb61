package unnamed;

import android.view.View;

/** A menu-bar row of an action: closes the menu and opens the action. */
public final class MenuBarActionClickListener implements View.OnClickListener {
	private MenuBarAdapter adapter;
	private ActionItem item;

	public MenuBarActionClickListener(MenuBarAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		adapter.menuBar.toggleMenu();
		DialogUtil.handleAction(adapter.activity, item, null);
	}
}

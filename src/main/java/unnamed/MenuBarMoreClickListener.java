package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * The menu-bar row of menu type 101 ("more"): closes the menu and opens the row's action, which
 * the server fills with the further entries. The row is found by its place in the list.
 */
public final class MenuBarMoreClickListener implements View.OnClickListener {
	private MenuBarAdapter adapter;

	public MenuBarMoreClickListener(MenuBarAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		int position = ((AdapterView<?>) v.getParent()).getPositionForView(v);
		if (position == AdapterView.INVALID_POSITION) {
			return;
		}
		adapter.menuBar.toggleMenu();
		DialogUtil.handleAction(adapter.activity, (ActionItem) adapter.getItem(position), null);
	}
}

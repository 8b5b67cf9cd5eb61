package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

/**
 * The menu-bar row of menu type 105 ("download"): closes the menu and opens the row's url (the
 * download link) in the browser. A row without a url, or a device without a browser, does nothing.
 * The row is found by its place in the list.
 */
public final class MenuBarDownloadClickListener implements View.OnClickListener {
	private MenuBarAdapter adapter;

	public MenuBarDownloadClickListener(MenuBarAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		int position = ((AdapterView<?>) v.getParent()).getPositionForView(v);
		if (position == AdapterView.INVALID_POSITION) {
			return;
		}
		adapter.menuBar.toggleMenu();
		String url = ((ActionItem) adapter.getItem(position)).url;
		if (url == null || url.length() == 0) {
			return;
		}
		try {
			adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (ActivityNotFoundException e) {
		}
	}
}

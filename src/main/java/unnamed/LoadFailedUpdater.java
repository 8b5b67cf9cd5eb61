/*
 * Shows a page load that the server reported as unsuccessful. It opens a result dialog for the
 * status and replaces the list with a single row holding the status message.
 */
package unnamed;

import cn.zhui.client2672211.R;
import cn.zhui.client2672211.view.CListView;

import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

final class LoadFailedUpdater implements Runnable {
	private LoadTask parent;
	private ActionResult page;
	private String title;

	LoadFailedUpdater(LoadTask loadtask, ActionResult page, String title) {
		this.parent = loadtask;
		this.page = page;
		this.title = title;
	}

	@Override
	public final void run() {
		parent.listView
		.showResultDialog(CListView.getActivity(parent.listView), this.page);
		// The one row is a map whose "text" key the SimpleAdapter binds to R.id.text in
		// cmlist_item, and it replaces any previous rows.
		ArrayList entry = new ArrayList();
		HashMap data = new HashMap();
		data.put("text", title);
		entry.add(data);
		SimpleAdapter adapter = new SimpleAdapter(CListView
				.getActivity(parent.listView), entry, R.layout.cmlist_item,
				new String[] { "text" }, new int[] { R.id.text });
		CListView.getListView(parent.listView).setAdapter(adapter);
	}
}

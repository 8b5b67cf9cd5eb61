/*
 * Handles a choice in a menu dialog built from a result's actions, where each index first selects
 * an action and the index after them reloads the list.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2672211.view.CListView;

public final class ItemClickListener implements DialogInterface.OnClickListener {
	private CharSequence[] labels;
	private CListView listView;
	private ActionResult pageData;
	private Context context;

	public ItemClickListener(CListView listView, ActionResult pageData,
			Context context, CharSequence[] charsequence) {
		this.listView = listView;
		this.pageData = pageData;
		this.context = context;
		this.labels = charsequence;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Example with 3 actions: which 0 to 2 runs that action through DialogUtil, and which 3
		// starts the loader on a new thread unless retry is disabled.
		if (which < this.pageData.actions.size())
			DialogUtil.handleAction(this.context,
					(ActionItem) this.pageData.actions.get(which), null);
		else if (which == this.pageData.actions.size() && !this.pageData.retryDisabled)
			new Thread(CListView.getLoader(this.listView)).start();
		else {
			CharSequence[] labels = this.labels;
		}
	}
}

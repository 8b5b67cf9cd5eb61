/*
 * Replaces the list view's data with a reloaded result. It empties both stored lists, stores the
 * result, then lets postResult show it without old rows.
 */
package unnamed;

import cn.zhui.client2672211.view.CListView;

final class ReloadUpdater implements Runnable {
	private ReloadTask parent;
	private ListResult result;

	ReloadUpdater(ReloadTask reloadTask, ListResult listresult) {
		this.parent = reloadTask;
		this.result = listresult;
	}

	@Override
	public final void run() {
		CListView.getCommodityItems(this.parent.parent.listView).clear();
		CListView.getGalleryImages(this.parent.parent.listView).clear();
		CListView.setResult(this.parent.parent.listView, this.result);
		CListView.postResult(this.parent.parent.listView);
	}
}

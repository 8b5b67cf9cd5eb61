/*
 * Fetches a fresh list in the background and posts a ReloadUpdater to the list view only when the
 * status reports success. Exceptions are printed.
 */
package unnamed;

import cn.zhui.client2672211.view.CListView;

final class ReloadTask implements Runnable {
	final ListReloadResultListener parent;

	ReloadTask(ListReloadResultListener listener) {
		this.parent = listener;
	}

	@Override
	public final void run() {
		try {
			ListResult tempData = ApiClient.reloadList(CListView
					.getActivity(this.parent.listView));
			if (tempData.status.success) {
				this.parent.listView.post(new ReloadUpdater(this, tempData));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

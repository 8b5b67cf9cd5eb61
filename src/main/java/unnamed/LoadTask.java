/*
 * Fetches the list view's current page, 50 rows per request, and stores the result on the view. A
 * reported failure posts LoadFailedUpdater, success goes to postResult, and an exception clears
 * loading and posts an error dialog.
 */
package unnamed;

import cn.zhui.client2672211.view.CListView;

public final class LoadTask implements Runnable {
	final CListView listView;

	public LoadTask(CListView listView) {
		this.listView = listView;
	}

	@Override
	public final void run() {
		// Loading is set first so ScrollLoadListener starts no second fetch. On a reported failure
		// it is not cleared here.
		CListView.setLoading(listView, true);
		try {
			CListView.setLoadFailed(this.listView, false);
			CListView.setResult(this.listView, ApiClient.loadListPage(CListView.getActivity(this.listView),
					CListView.getRequest(this.listView), "", CListView
							.getPage(this.listView), 50,
					CListView.getQueryExtra(this.listView)));
			if (!CListView.getResult(listView).status.success) {
				ActionResult ar = CListView.getResult(listView).status;
				String backTitle = CListView.getResult(listView).status.message;
				CListView.getHandler(listView).post(
						new LoadFailedUpdater(this, ar, backTitle));
			} else
				CListView.postResult(this.listView);

		} catch (Exception ex) {
			CListView.setLoading(listView, false);
			CListView.getHandler(this.listView).post(
					new LoadErrorDialogTask(this, ex));
		}
	}
}

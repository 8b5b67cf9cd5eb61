/*
 * Retry callback that restarts loading through startLoad, passing the list view's own activity.
 */
package unnamed;

import cn.zhui.client2672211.view.CListView;

public final class RetryListener implements RetryCallback {
	private CListView listView;

	public RetryListener(CListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onRetry() {
		CListView.startLoad(this.listView, CListView.getActivity(this.listView));
	}
}

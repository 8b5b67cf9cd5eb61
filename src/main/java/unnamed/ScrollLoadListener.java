/*
 * Loads the next page on a new thread when the list is scrolled to its end, while pages remain and
 * no load is running.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.CListView;

public final class ScrollLoadListener implements ScrollListener {
	private CListView listView;

	public ScrollLoadListener(CListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onScroll(int firstVisibleItem, int visibleItem,
			int totalItem) {
		// The end is reached when first plus visible equals total, for example 40 + 10 = 50. The
		// list must be longer than the screen, and a repeated first position is ignored so one end
		// gives one request.
		if (visibleItem < totalItem && firstVisibleItem + visibleItem == totalItem
				&& firstVisibleItem != CListView.getLastScrollPosition(listView)) {
			CListView.setLastScrollPosition(listView, firstVisibleItem);
			if (CListView.getPage(listView) < CListView.getPageCount(listView) && !CListView.isLoading(listView)) {
				CListView.setRefreshing(listView, false);
				CListView.nextPage(listView);
				CListView.getFooterView(listView).setVisibility(View.VISIBLE);
				new Thread(CListView.getLoader(listView)).start();
			}
		}
	}
}

/*
 * Action callback that passes the list view's current result to its activity through setListInfo.
 */
package unnamed;

import cn.zhui.client2672211.view.CListView;

public final class RefreshListener implements ActionCallback {
	private CListView listView;

	public RefreshListener(CListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onAction() {
		CListView.getActivity(this.listView).setListInfo(CListView.getResult(this.listView));
	}
}

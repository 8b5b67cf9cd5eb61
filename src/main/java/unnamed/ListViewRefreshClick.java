/*
 * Starts a refresh of the owning XListView whenever the view this listener is attached to is
 * clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.component.XListView;

public final class ListViewRefreshClick implements View.OnClickListener {

	private XListView listView;
	
	public ListViewRefreshClick(XListView parent) {
		this.listView = parent;
	}
	
	@Override
	public void onClick(View v) {
		listView.startRefresh();
	}

}

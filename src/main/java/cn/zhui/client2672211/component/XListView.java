package cn.zhui.client2672211.component;

import android.content.Context;
import android.widget.ListView;

import unnamed.ListViewRefreshClick;
import unnamed.LoadMoreFooter;

/** A ListView with a "load more" footer; a click on the footer shows its spinner. */
public final class XListView extends ListView {
	public final LoadMoreFooter footer;

	public XListView(Context context) {
		super(context);
		footer = new LoadMoreFooter(this, context);
		footer.setState(3);
		footer.setOnClickListener(new ListViewRefreshClick(this));
		addFooterView(footer);
	}

	/** Shows the footer's spinner. */
	public void startRefresh() {
		footer.setState(2);
	}
}

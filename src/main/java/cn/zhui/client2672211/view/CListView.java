/*
 * Shows a list action's rows in an XListView inside a FrameLayout, with the empty view centred
 * over it; tapping the empty view goes through BackToMainListener. setup forwards scroll events to
 * ScrollLoadListener for paging, registers a reload result listener and a resume callback on the
 * host, then posts ListRefresher on the handler to show the first page. Helpers built with this
 * view reach the adapter, list, footer, handler and failure flag through the static accessors, and
 * startLoad restarts from the first page.
 */
package cn.zhui.client2672211.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import cn.zhui.client2672211.component.XListView;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.ListReloadResultListener;
import unnamed.BackToMainListener;
import unnamed.DialogUtil;
import unnamed.DismissListener;
import unnamed.ItemClickListener;
import unnamed.ItemStyle;
import unnamed.ListAdapter;
import unnamed.ListResult;
import unnamed.ListRefresher;
import unnamed.LoadTask;
import unnamed.RefreshListener;
import unnamed.ScrollLoadListener;

/** The text list of a list action: 50 rows a page, the next page loaded on scrolling to the bottom. */
public final class CListView extends CListBaseView {
	private final XListView listView;
	/**
	 * Created without a looper argument, so the posted refreshers run on the looper of the thread
	 * that builds the view.
	 */
	private final Handler handler = new Handler();
	private ListAdapter listAdapter;
	private ItemStyle itemStyle;
	private boolean loadFailed;

	public CListView(Context context) {
		super(context);
		loader = new LoadTask(this);
		listView = new XListView(context);
		// The list starts in its refreshing state, with the footer hidden, before any rows arrive.
		listView.startRefresh();
		listView.footer.setVisibility(View.GONE);
		FrameLayout frame = new FrameLayout(context);
		addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		frame.addView(listView);
		emptyView.setOnClickListener(new BackToMainListener(this));
		// Added after the list, so the empty view is drawn on top of it in the frame.
		frame.addView(emptyView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}

	/** Shows the first page already fetched and hooks paging, retry and reload to the host. */
	public void setup(BaseActivity activity, ActionItem request, ListResult result) {
		bind(activity, request, result);
		// Only onScroll is forwarded, as first visible, visible count and total; scroll state
		// changes are ignored.
		final ScrollLoadListener scroll = new ScrollLoadListener(this);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int state) {
			}

			public void onScroll(AbsListView view, int first, int visible, int total) {
				scroll.onScroll(first, visible, total);
			}
		});
		// Both assignments overwrite the host's existing result listener and resume callback.
		activity.resultListener = new ListReloadResultListener(this, request);
		activity.resumeCallback = new RefreshListener(this);
		postResult(this);
	}

	public static ListAdapter getListAdapter(CListView v) {
		return v.listAdapter;
	}

	public static void setListAdapter(CListView v, ListAdapter adapter) {
		v.listAdapter = adapter;
	}

	public static ListView getListView(CListView v) {
		return v.listView;
	}

	public static View getFooterView(CListView v) {
		return v.listView.footer;
	}

	public static Handler getHandler(CListView v) {
		return v.handler;
	}

	public static void setLoadFailed(CListView v, boolean failed) {
		v.loadFailed = failed;
	}

	public static void postResult(CListView v) {
		v.handler.post(new ListRefresher(v));
	}

	/** Loads the first page again, replacing the rows. */
	public static void startLoad(CListView v, BaseActivity activity) {
		// The activity argument is not read; the one-argument startLoad does the work.
		startLoad(v);
	}

	public static ItemStyle getItemStyle(CListView v) {
		return v.itemStyle;
	}

	/** The failure dialog: the message, one entry per action, and retry unless it is disabled. */
	public void showResultDialog(BaseActivity activity, ActionResult result) {
		CharSequence[] labels = DialogUtil.resultItems(result, activity.getString(R.string.alert_btn_retry));
		// Unlike the other list views, this dialog also has a Cancel button, handled by
		// DismissListener.
		new AlertDialog.Builder(activity).setTitle(result.message).setItems(labels, new ItemClickListener(this, result, activity, labels))
				.setNegativeButton(R.string.cancel, new DismissListener(this)).show();
	}
}

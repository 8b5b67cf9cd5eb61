package cn.zhui.client2672211.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import cn.zhui.client2672211.component.XListView;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.ActivityResultListener2;
import unnamed.BackToMainListener;
import unnamed.DismissListener;
import unnamed.ItemClickListener;
import unnamed.ItemStyle;
import unnamed.ListAdapter;
import unnamed.ListResult;
import unnamed.ListRefresher;
import unnamed.LoadTask;
import unnamed.Pager;
import unnamed.RefreshListener;
import unnamed.RetryListener;
import unnamed.ScrollLoadListener;

/** The text list of a list action: 50 rows a page, the next page loaded on scrolling to the bottom. */
public final class CListView extends RelativeLayout {
	private BaseActivity activity;
	private ActionItem request;
	private ListResult result;
	private final XListView listView;
	private final TextView emptyView;
	private final Handler handler = new Handler();
	private final LoadTask loader = new LoadTask(this);
	private ListAdapter listAdapter;
	private ItemStyle itemStyle;
	private final ArrayList commodityItems = new ArrayList();
	private final ArrayList galleryImages = new ArrayList();
	private int page = 1;
	private int pageCount = 1;
	private int lastScrollPosition = -1;
	private boolean loading;
	private boolean refreshing = true;
	private boolean loadFailed;
	private boolean queryExtra;

	public CListView(Context context) {
		super(context);
		listView = new XListView(context);
		listView.startRefresh();
		listView.footer.setVisibility(View.GONE);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		emptyView = new TextView(context);
		emptyView.setText(R.string.list_empty);
		emptyView.setVisibility(View.GONE);
		emptyView.setOnClickListener(new BackToMainListener(this));
		LayoutParams p = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		p.addRule(CENTER_IN_PARENT);
		addView(emptyView, p);
	}

	/** Shows the first page already fetched and hooks paging, retry and reload to the host. */
	public void setup(BaseActivity activity, ActionItem request, ListResult result) {
		this.activity = activity;
		this.request = request;
		this.result = result;
		final ScrollLoadListener scroll = new ScrollLoadListener(this);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int state) {
			}

			public void onScroll(AbsListView view, int first, int visible, int total) {
				scroll.onScroll(first, visible, total);
			}
		});
		activity.resultListener = new ActivityResultListener2(this, request);
		activity.resumeCallback = new RefreshListener(this);
		postResult(this);
	}

	public static BaseActivity getActivity(CListView v) {
		return v.activity;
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

	public static ArrayList getCommodityItems(CListView v) {
		return v.commodityItems;
	}

	public static ArrayList getGalleryImages(CListView v) {
		return v.galleryImages;
	}

	public static View getFooterView(CListView v) {
		return v.listView.footer;
	}

	public static Handler getHandler(CListView v) {
		return v.handler;
	}

	public static Runnable getLoader(CListView v) {
		return v.loader;
	}

	public static int getPage(CListView v) {
		return v.page;
	}

	public static void nextPage(CListView v) {
		v.page++;
	}

	public static int getPageCount(CListView v) {
		return v.pageCount;
	}

	public static int getLastScrollPosition(CListView v) {
		return v.lastScrollPosition;
	}

	public static void setLastScrollPosition(CListView v, int position) {
		v.lastScrollPosition = position;
	}

	public static boolean isLoading(CListView v) {
		return v.loading;
	}

	public static void setLoading(CListView v, boolean loading) {
		v.loading = loading;
	}

	public static boolean isRefreshing(CListView v) {
		return v.refreshing;
	}

	public static void setRefreshing(CListView v, boolean refreshing) {
		v.refreshing = refreshing;
	}

	public static void setLoadFailed(CListView v, boolean failed) {
		v.loadFailed = failed;
	}

	public static ActionItem getRequest(CListView v) {
		return v.request;
	}

	public static boolean getQueryExtra(CListView v) {
		return v.queryExtra;
	}

	public static ListResult getResult(CListView v) {
		return v.result;
	}

	public static void setResult(CListView v, ListResult result) {
		v.result = result;
	}

	public static void postResult(CListView v) {
		v.handler.post(new ListRefresher(v));
	}

	/** Loads the first page again, replacing the rows. */
	public static void startLoad(CListView v, BaseActivity activity) {
		v.page = 1;
		v.lastScrollPosition = -1;
		v.refreshing = true;
		new Thread(v.loader).start();
	}

	public static ItemStyle getItemStyle(CListView v) {
		return v.itemStyle;
	}

	public static void applyPageInfo(CListView v, Pager pageInfo) {
		v.emptyView.setVisibility(View.GONE);
		if (pageInfo != null) {
			v.pageCount = pageInfo.pageCount;
		}
	}

	/** Paging of a list holding no rows yet: the empty page shows when the result has none either. */
	public void showEmptyPage(Pager pageInfo) {
		applyPageInfo(this, pageInfo);
		emptyView.setVisibility(result.commodities.size() + result.images.size() == 0 ? View.VISIBLE : View.GONE);
	}

	/** The failure dialog: the message, one entry per action, and retry unless it is disabled. */
	public void showResultDialog(BaseActivity activity, ActionResult result) {
		int n = result.actions.size();
		CharSequence[] labels = new CharSequence[result.retryDisabled ? n : n + 1];
		for (int i = 0; i < n; i++) {
			labels[i] = ((ActionItem) result.actions.get(i)).title;
		}
		if (!result.retryDisabled) {
			labels[n] = activity.getString(R.string.alert_btn_retry);
		}
		new AlertDialog.Builder(activity).setTitle(result.message).setItems(labels, new ItemClickListener(this, result, activity, labels))
				.setNegativeButton(R.string.cancel, new DismissListener(this)).show();
	}
}

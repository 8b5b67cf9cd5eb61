package cn.zhui.client2672211.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.ChoiceListAdapter;
import unnamed.GridListLoader;
import unnamed.GridListRefresher;
import unnamed.GridScrollListener;
import unnamed.ItemChoiceListener;
import unnamed.ListItemAdapter;
import unnamed.ListResult;
import unnamed.LoadingDialog;
import unnamed.Pager;

/** The two-column grid of image-and-text cells of a list action; scrolling to the end loads the next page. */
public final class CListGridImgTxtView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem request;
	private ListResult result;
	private final ListView choices;
	private final GridView grid;
	private final TextView emptyView;
	private final Handler handler = new Handler();
	private final GridListLoader loader = new GridListLoader(this);
	private LoadingDialog progressDialog;
	private final ArrayList commodityItems = new ArrayList();
	private final ArrayList galleryImages = new ArrayList();
	private ArrayList actions = new ArrayList();
	private int columnWidth;
	private int page = 1;
	private int pageCount = 1;
	private int lastScrollPosition = -1;
	private int selectedIndex;
	private boolean loading;
	private boolean refreshing = true;
	private boolean queryExtra;

	public CListGridImgTxtView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		choices = new ListView(context);
		grid = new GridView(context);
		grid.setNumColumns(2);
		grid.setOnScrollListener(new GridScrollListener(this));
		addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		emptyView = new TextView(context);
		emptyView.setText(R.string.list_empty);
		emptyView.setVisibility(View.GONE);
		addView(emptyView);
	}

	public void setup(BaseActivity activity, ActionItem request, ListResult result) {
		this.activity = activity;
		this.request = request;
		this.result = result;
		progressDialog = LoadingDialog.create(activity);
		columnWidth = activity.screenWidth / 2;
		actions = result.actions;
		if (actions.size() > 0) {
			addView(choices, 0, new LayoutParams(LayoutParams.MATCH_PARENT, activity.screenHeight / 4));
			choices.setAdapter(new ChoiceListAdapter(this, actions));
		}
		postResult(this);
	}

	public static BaseActivity getActivity(CListGridImgTxtView v) {
		return v.activity;
	}

	public static int getColumnWidth(CListGridImgTxtView v) {
		return v.columnWidth;
	}

	public static ArrayList getCommodityItems(CListGridImgTxtView v) {
		return v.commodityItems;
	}

	public static ArrayList getGalleryImages(CListGridImgTxtView v) {
		return v.galleryImages;
	}

	public static ListItemAdapter getGridAdapter(CListGridImgTxtView v) {
		return (ListItemAdapter) v.grid.getAdapter();
	}

	public static GridView getGridView(CListGridImgTxtView v) {
		return v.grid;
	}

	public static Handler getHandler(CListGridImgTxtView v) {
		return v.handler;
	}

	public static int getPage(CListGridImgTxtView v) {
		return v.page;
	}

	public static void setPage(CListGridImgTxtView v, int page) {
		v.page = page;
	}

	public static void nextPage(CListGridImgTxtView v) {
		v.page++;
	}

	public static int getPageCount(CListGridImgTxtView v) {
		return v.pageCount;
	}

	public static int getLastScrollPosition(CListGridImgTxtView v) {
		return v.lastScrollPosition;
	}

	public static void setLastScrollPosition(CListGridImgTxtView v, int position) {
		v.lastScrollPosition = position;
	}

	/** Mode 1: the adapter gets the list back when a trailing placeholder row is dropped. */
	public static int getListMode(CListGridImgTxtView v) {
		return 1;
	}

	public static Runnable getLoader(CListGridImgTxtView v) {
		return v.loader;
	}

	public static LoadingDialog getProgressDialog(CListGridImgTxtView v) {
		return v.progressDialog;
	}

	public static boolean getQueryExtra(CListGridImgTxtView v) {
		return v.queryExtra;
	}

	public static void setInitialLoad(CListGridImgTxtView v, boolean initial) {
		v.queryExtra = initial;
	}

	public static ActionItem getRequest(CListGridImgTxtView v) {
		return v.request;
	}

	public static ListResult getResult(CListGridImgTxtView v) {
		return v.result;
	}

	public static void setResult(CListGridImgTxtView v, ListResult result) {
		v.result = result;
	}

	public static int getSelectedIndex(CListGridImgTxtView v) {
		return v.selectedIndex;
	}

	public static boolean isLoading(CListGridImgTxtView v) {
		return v.loading;
	}

	public static void setLoading(CListGridImgTxtView v, boolean loading) {
		v.loading = loading;
	}

	public static boolean isRefreshing(CListGridImgTxtView v) {
		return v.refreshing;
	}

	public static void setRefreshing(CListGridImgTxtView v, boolean refreshing) {
		v.refreshing = refreshing;
	}

	public static void postResult(CListGridImgTxtView v) {
		v.handler.post(new GridListRefresher(v));
	}

	/** Loads page 1 of the request, replacing the cells. */
	public static void startLoad(CListGridImgTxtView v) {
		v.page = 1;
		v.lastScrollPosition = -1;
		v.refreshing = true;
		v.progressDialog.show();
		new Thread(v.loader).start();
	}

	/** Makes the sub-category the request, highlighted in the list. */
	public static void selectAction(CListGridImgTxtView v, ActionItem item) {
		v.selectedIndex = v.actions.indexOf(item);
		v.request = item;
		((ChoiceListAdapter) v.choices.getAdapter()).notifyDataSetChanged();
	}

	public static void reloadItems(CListGridImgTxtView v) {
		startLoad(v);
	}

	public static void applyPageInfo(CListGridImgTxtView v, Pager pageInfo) {
		v.emptyView.setVisibility(View.GONE);
		if (pageInfo != null) {
			v.pageCount = pageInfo.pageCount;
		}
	}

	/** Paging of a grid holding no cells yet: the empty page shows when the result has none either. */
	public void showEmptyPage(Pager pageInfo) {
		applyPageInfo(this, pageInfo);
		emptyView.setVisibility(result.commodities.size() + result.images.size() == 0 ? View.VISIBLE : View.GONE);
	}

	/** The failure dialog: the message, one entry per action, and retry unless it is disabled. */
	public void showResultDialog(BaseActivity activity, ActionResult result) {
		progressDialog.dismiss();
		int n = result.actions.size();
		CharSequence[] labels = new CharSequence[result.retryDisabled ? n : n + 1];
		for (int i = 0; i < n; i++) {
			labels[i] = ((ActionItem) result.actions.get(i)).title;
		}
		if (!result.retryDisabled) {
			labels[n] = activity.getString(R.string.alert_btn_retry);
		}
		new AlertDialog.Builder(activity).setTitle(result.message).setItems(labels, new ItemChoiceListener(this, result, activity, labels)).show();
	}
}

package cn.zhui.client2672211.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.GalleryDialogClickListener;
import unnamed.GalleryFetchRunnable;
import unnamed.GalleryHandler;
import unnamed.GalleryItemClickListener2;
import unnamed.GalleryItemSelectListener;
import unnamed.GalleryListAdapter;
import unnamed.GalleryLoadRunnable;
import unnamed.GalleryRefreshCallback;
import unnamed.ListResult;
import unnamed.LoadingDialog;
import unnamed.Pager;

/** The gallery of a list action: banner cards or images, the next page loaded when the last item is selected. */
public final class CListGalleryView extends LinearLayout {
	public final Handler handler = new GalleryHandler(this);
	private BaseActivity activity;
	private ActionItem actionItem;
	private ListResult result;
	private final ListView categories;
	private final Gallery gallery;
	private final TextView emptyView;
	private final GalleryFetchRunnable loader = new GalleryFetchRunnable(this);
	private LoadingDialog progressDialog;
	private final ArrayList items = new ArrayList();
	private final ArrayList imageItems = new ArrayList();
	private ArrayList actions = new ArrayList();
	private int page = 1;
	private int pageCount = 1;
	private int selectedIndex;
	private boolean loading;
	private boolean refreshing = true;
	private boolean queryExtra;

	public CListGalleryView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		categories = new ListView(context);
		gallery = new Gallery(context);
		addView(gallery, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		emptyView = new TextView(context);
		emptyView.setText(R.string.list_empty);
		emptyView.setVisibility(View.GONE);
		addView(emptyView);
	}

	public void setup(BaseActivity activity, ActionItem actionItem, ListResult result) {
		this.activity = activity;
		this.actionItem = actionItem;
		this.result = result;
		progressDialog = LoadingDialog.create(activity);
		actions = result.actions;
		if (actions.size() > 0) {
			addView(categories, 0, new LayoutParams(LayoutParams.MATCH_PARENT, activity.screenHeight / 4));
			categories.setAdapter(new GalleryListAdapter(this, actions));
		}
		gallery.setOnItemSelectedListener(new GalleryItemSelectListener(this, result));
		gallery.setOnItemClickListener(new GalleryItemClickListener2(this));
		activity.resumeCallback = new GalleryRefreshCallback(this);
		postResult(this);
	}

	public static BaseActivity getActivity(CListGalleryView v) {
		return v.activity;
	}

	public static ActionItem getActionItem(CListGalleryView v) {
		return v.actionItem;
	}

	public static boolean getQueryExtra(CListGalleryView v) {
		return v.queryExtra;
	}

	public static void setInitialLoad(CListGalleryView v, boolean initial) {
		v.queryExtra = initial;
	}

	public static Runnable getLoader(CListGalleryView v) {
		return v.loader;
	}

	public static AdapterView getGridView(CListGalleryView v) {
		return v.gallery;
	}

	public static ArrayList getItems(CListGalleryView v) {
		return v.items;
	}

	public static ArrayList getImageItems(CListGalleryView v) {
		return v.imageItems;
	}

	public static int getItemWidth(CListGalleryView v) {
		return v.activity.screenWidth * 2 / 3;
	}

	public static int getItemHeight(CListGalleryView v) {
		return v.activity.screenWidth * 2 / 3;
	}

	public static int getImageWidth(CListGalleryView v) {
		return v.activity.screenWidth;
	}

	public static int getImageHeight(CListGalleryView v) {
		return v.activity.screenWidth / 2;
	}

	public static int getPage(CListGalleryView v) {
		return v.page;
	}

	public static void nextPage(CListGalleryView v) {
		v.page++;
	}

	public static int getPageCount(CListGalleryView v) {
		return v.pageCount;
	}

	public static boolean isLoading(CListGalleryView v) {
		return v.loading;
	}

	public static void setLoading(CListGalleryView v, boolean loading) {
		v.loading = loading;
	}

	public static boolean isRefreshing(CListGalleryView v) {
		return v.refreshing;
	}

	public static void setRefreshing(CListGalleryView v, boolean refreshing) {
		v.refreshing = refreshing;
	}

	/** Type 1, an image tap: the next load is page 1 replacing the rows. */
	public static void setLoadType(CListGalleryView v, int type) {
		if (type == 1) {
			v.page = 1;
			v.refreshing = true;
		}
	}

	public static LoadingDialog getProgressDialog(CListGalleryView v) {
		return v.progressDialog;
	}

	public static void setProgressDialog(CListGalleryView v, LoadingDialog dialog) {
		v.progressDialog = dialog;
	}

	public static ListResult getResult(CListGalleryView v) {
		return v.result;
	}

	public static void setResult(CListGalleryView v, ListResult result) {
		v.result = result;
	}

	public static void postResult(CListGalleryView v) {
		v.handler.post(new GalleryLoadRunnable(v));
	}

	public static void applyPageInfo(CListGalleryView v, Pager pageInfo) {
		v.emptyView.setVisibility(View.GONE);
		if (pageInfo != null) {
			v.pageCount = pageInfo.pageCount;
		}
	}

	/** Paging of a gallery holding no rows yet: the empty page shows when the result has none either. */
	public void showEmptyPage(Pager pageInfo) {
		applyPageInfo(this, pageInfo);
		emptyView.setVisibility(result.commodities.size() + result.images.size() == 0 ? View.VISIBLE : View.GONE);
	}

	public static int getSelectedIndex(CListGalleryView v) {
		return v.selectedIndex;
	}

	/** Makes the sub-category the request, highlighted in the list. */
	public static void selectAction(CListGalleryView v, ActionItem item) {
		v.selectedIndex = v.actions.indexOf(item);
		v.actionItem = item;
		((GalleryListAdapter) v.categories.getAdapter()).notifyDataSetChanged();
	}

	/** Loads page 1 of the request, replacing the rows. */
	public static void reloadItems(CListGalleryView v) {
		startLoad(v);
	}

	public static void startLoad(CListGalleryView v) {
		v.page = 1;
		v.refreshing = true;
		v.progressDialog.show();
		new Thread(v.loader).start();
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
		new AlertDialog.Builder(activity).setTitle(result.message).setItems(labels, new GalleryDialogClickListener(this, result, activity, labels)).show();
	}
}

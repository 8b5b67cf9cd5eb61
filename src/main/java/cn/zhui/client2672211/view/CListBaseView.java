package cn.zhui.client2672211.view;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import unnamed.ActionItem;
import unnamed.ListResult;
import unnamed.LoadingDialog;
import unnamed.Pager;

/** What the list views of a list action share: the request and its result, the rows, paging, loading, sub-categories and the empty page. */
public abstract class CListBaseView extends LinearLayout {
	BaseActivity activity;
	ActionItem request;
	ListResult result;
	Runnable loader;
	LoadingDialog progressDialog;
	ListView categories;
	final TextView emptyView;
	final ArrayList commodityItems = new ArrayList();
	final ArrayList galleryImages = new ArrayList();
	ArrayList actions = new ArrayList();
	int page = 1;
	int pageCount = 1;
	int lastScrollPosition = -1;
	int selectedIndex;
	boolean loading;
	boolean refreshing = true;
	boolean queryExtra;

	CListBaseView(Context context) {
		super(context);
		emptyView = new TextView(context);
		emptyView.setText(R.string.list_empty);
		emptyView.setVisibility(View.GONE);
	}

	/** Takes the host, the request and its first page with the page's sub-categories. */
	final void bind(BaseActivity activity, ActionItem request, ListResult result) {
		this.activity = activity;
		this.request = request;
		this.result = result;
		actions = result.actions;
	}

	/** Puts the sub-categories first, in a list of the given size. */
	final void showCategories(LayoutParams params, BaseAdapter adapter) {
		categories = new ListView(getContext());
		addView(categories, 0, params);
		categories.setAdapter(adapter);
	}

	public static BaseActivity getActivity(CListBaseView v) {
		return v.activity;
	}

	public static ActionItem getRequest(CListBaseView v) {
		return v.request;
	}

	public static ListResult getResult(CListBaseView v) {
		return v.result;
	}

	public static void setResult(CListBaseView v, ListResult result) {
		v.result = result;
	}

	public static Runnable getLoader(CListBaseView v) {
		return v.loader;
	}

	public static LoadingDialog getProgressDialog(CListBaseView v) {
		return v.progressDialog;
	}

	public static void setProgressDialog(CListBaseView v, LoadingDialog dialog) {
		v.progressDialog = dialog;
	}

	public static ArrayList getCommodityItems(CListBaseView v) {
		return v.commodityItems;
	}

	public static ArrayList getGalleryImages(CListBaseView v) {
		return v.galleryImages;
	}

	public static int getPage(CListBaseView v) {
		return v.page;
	}

	public static void setPage(CListBaseView v, int page) {
		v.page = page;
	}

	public static void nextPage(CListBaseView v) {
		v.page++;
	}

	public static int getPageCount(CListBaseView v) {
		return v.pageCount;
	}

	public static int getLastScrollPosition(CListBaseView v) {
		return v.lastScrollPosition;
	}

	public static void setLastScrollPosition(CListBaseView v, int position) {
		v.lastScrollPosition = position;
	}

	public static boolean isLoading(CListBaseView v) {
		return v.loading;
	}

	public static void setLoading(CListBaseView v, boolean loading) {
		v.loading = loading;
	}

	public static boolean isRefreshing(CListBaseView v) {
		return v.refreshing;
	}

	public static void setRefreshing(CListBaseView v, boolean refreshing) {
		v.refreshing = refreshing;
	}

	public static boolean getQueryExtra(CListBaseView v) {
		return v.queryExtra;
	}

	public static void setInitialLoad(CListBaseView v, boolean initial) {
		v.queryExtra = initial;
	}

	public static int getSelectedIndex(CListBaseView v) {
		return v.selectedIndex;
	}

	/** Makes the sub-category the request, highlighted in the list. */
	public static void selectAction(CListBaseView v, ActionItem item) {
		v.selectedIndex = v.actions.indexOf(item);
		v.request = item;
		((BaseAdapter) v.categories.getAdapter()).notifyDataSetChanged();
	}

	/** Loads page 1 of the request, replacing the rows (behind the progress dialog where the view has one). */
	public static void startLoad(CListBaseView v) {
		v.page = 1;
		v.lastScrollPosition = -1;
		v.refreshing = true;
		if (v.progressDialog != null) {
			v.progressDialog.show();
		}
		new Thread(v.loader).start();
	}

	public static void reloadItems(CListBaseView v) {
		startLoad(v);
	}

	public static void applyPageInfo(CListBaseView v, Pager pageInfo) {
		v.emptyView.setVisibility(View.GONE);
		if (pageInfo != null) {
			v.pageCount = pageInfo.pageCount;
		}
	}

	/** Paging of a view holding no rows yet: the empty page shows when the result has none either. */
	public void showEmptyPage(Pager pageInfo) {
		applyPageInfo(this, pageInfo);
		emptyView.setVisibility(result.commodities.size() + result.images.size() == 0 ? View.VISIBLE : View.GONE);
	}
}

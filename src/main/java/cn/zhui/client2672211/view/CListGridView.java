package cn.zhui.client2672211.view;

import android.content.Context;
import android.os.Handler;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client2672211.BaseActivity;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.DialogUtil;
import unnamed.ImageGridAdapter;
import unnamed.ItemListAdapter;
import unnamed.ListResult;
import unnamed.LoadingDialog;
import unnamed.ModuleGridAdapter;

/** The grid of square cells of a list action, with its sub-categories beside it; a tap loads that category. */
public final class CListGridView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem request;
	private ListResult result;
	private final ListView categories;
	private final GridView grid;
	private final Handler handler = new Handler();
	private LoadingDialog progressDialog;
	private final ArrayList galleryItems = new ArrayList();
	private final ArrayList imageItems = new ArrayList();
	private ArrayList actions = new ArrayList();
	private int cellSize;
	private int page = 1;
	private int selectedIndex;
	private boolean loading;

	/** Fetches the page of the request, then shows its rows on the UI thread. */
	private final Runnable loader = new Runnable() {
		public void run() {
			ListResult r;
			try {
				r = ApiClient.loadListPage(activity, request, "", page, 0, false);
			} catch (Exception e) {
				r = null;
			}
			final ListResult fetched = r;
			handler.post(new Runnable() {
				public void run() {
					progressDialog.dismiss();
					loading = false;
					if (fetched != null && fetched.status.success) {
						show(fetched);
					} else {
						DialogUtil.showError(activity, fetched == null ? null : fetched.status.message, fetched == null ? null : fetched.status);
					}
				}
			});
		}
	};

	public CListGridView(Context context) {
		super(context);
		categories = new ListView(context);
		grid = new GridView(context);
		grid.setNumColumns(3);
		addView(grid, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
	}

	public void setup(BaseActivity activity, ActionItem request, ListResult result) {
		this.activity = activity;
		this.request = request;
		progressDialog = LoadingDialog.create(activity);
		actions = result.actions;
		int width = activity.screenWidth;
		if (actions.size() > 0) {
			addView(categories, 0, new LayoutParams(width / 4, LayoutParams.MATCH_PARENT));
			categories.setAdapter(new ItemListAdapter(this, actions));
			width -= width / 4;
		}
		cellSize = width / 3;
		show(result);
	}

	private void show(ListResult result) {
		this.result = result;
		if (page == 1) {
			galleryItems.clear();
			imageItems.clear();
		}
		galleryItems.addAll(result.images);
		imageItems.addAll(result.commodities);
		if (imageItems.size() > 0) {
			grid.setAdapter(new ImageGridAdapter(this, activity));
		} else {
			grid.setAdapter(new ModuleGridAdapter(this, activity));
		}
	}

	public static BaseActivity getActivity(CListGridView v) {
		return v.activity;
	}

	public static int getCellSize(CListGridView v) {
		return v.cellSize;
	}

	public static ArrayList getGalleryItems(CListGridView v) {
		return v.galleryItems;
	}

	public static ArrayList getImageItems(CListGridView v) {
		return v.imageItems;
	}

	public static Runnable getLoader(CListGridView v) {
		return v.loader;
	}

	public static LoadingDialog getProgressDialog(CListGridView v) {
		return v.progressDialog;
	}

	public static ActionItem getRequest(CListGridView v) {
		return v.request;
	}

	public static void setLoading(CListGridView v, boolean loading) {
		v.loading = loading;
	}

	public static void setPage(CListGridView v, int page) {
		v.page = page;
	}

	public static int getSelectedIndex(CListGridView v) {
		return v.selectedIndex;
	}

	/** Makes the sub-category the request, highlighted in the list. */
	public static void selectAction(CListGridView v, ActionItem item) {
		v.selectedIndex = v.actions.indexOf(item);
		v.request = item;
		((ItemListAdapter) v.categories.getAdapter()).notifyDataSetChanged();
	}

	/** Loads page 1 of the request. */
	public static void reloadItems(CListGridView v) {
		v.page = 1;
		v.loading = true;
		v.progressDialog.show();
		new Thread(v.loader).start();
	}
}

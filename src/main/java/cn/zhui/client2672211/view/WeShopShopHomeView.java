/*
 * Lays out a shop's home screen: a bar with a categories button and a search field, and under it a
 * list of goods with a category panel drawn over it. bind must run first, because it creates the
 * loading dialog that load() shows, and then it starts the first search. Each search resets the
 * paging state and starts a ShopHomeSearchLoader on a new thread; onScroll asks for the next page
 * through the same path. The static accessors let the loader, adapter and listener classes read
 * and write the shared paging, item and search-field state. View changes from other threads go
 * through the main-thread handler.
 */
package cn.zhui.client2672211.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.ShopHomeAdapter;
import unnamed.ShopHomeCategoryPanel;
import unnamed.ShopHomeCollapseTouchListener;
import unnamed.ShopHomeDismissClickListener;
import unnamed.ShopHomeEditorActionListener;
import unnamed.ShopHomeKeyboardShowTask;
import unnamed.ShopHomeLayoutParamsTask;
import unnamed.ShopHomeResetTask;
import unnamed.ShopHomeResult;
import unnamed.ShopHomeSearchLoader;
import unnamed.ShopHomeTouchEventListener;

/**
 * A shop's home: a search field, a drop-down list of the shop's categories and the shop's goods, two
 * to a row, loaded a page at a time as the list is scrolled to its end.
 */
public final class WeShopShopHomeView extends RelativeLayout implements View.OnClickListener, AbsListView.OnScrollListener {
	/** Goods in a row of the list. */
	public static final int ROW_SIZE = 2;

	/** The goods list; allLoaded is set when the page shown is the last one. */
	public static final class ProductList extends ListView {
		/**
		 * While true, onScroll requests no further page; search clears it for each new query.
		 */
		public boolean allLoaded;

		public ProductList(Context context) {
			super(context);
		}
	}

	private BaseActivity activity;
	private ActionItem actionItem;
	private final ShopHomeCategoryPanel categoryPanel;
	private final FrameLayout listContainer;
	private final EditText searchEdit;
	private final ProductList listView;
	private ShopHomeAdapter adapter;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Daemon timer, so it never keeps the process alive; onClick uses it for the delayed keyboard
	 * task.
	 */
	private final Timer timer = new Timer(true);
	private LoadingDialog loadingDialog;
	/**
	 * True while the search field is widened; the tap in onClick sets it and reset clears it, so
	 * the widening happens once per reset.
	 */
	private boolean focused;
	private boolean searchMode;
	private boolean reloading;
	/**
	 * 1-based; search sets it to 1 and onScroll raises it before each further load.
	 */
	private int currentPage;
	private int totalPages;
	private int totalCount;
	private String keywords = "";
	/**
	 * Only read, never assigned here, so it keeps its default of 0, which bind passes as the first
	 * search's category.
	 */
	private long categoryId;
	/**
	 * Goods gathered across all pages of the current search; search empties it, and getAllItems
	 * hands out this same list.
	 */
	private final List allItems = new ArrayList();
	private ArrayList searchItems = new ArrayList();
	/**
	 * The parameters of the running search, kept so that each page loaded by onScroll repeats the
	 * same query.
	 */
	private long searchCategoryId;
	private String searchTag = "";
	private String searchKeywords = "";

	public WeShopShopHomeView(Context context) {
		super(context);
		// 48 dp in pixels; at a density of 2.0 the bar is (int) 96.0 = 96 px high.
		int barHeight = (int) (48 * getResources().getDisplayMetrics().density);
		RelativeLayout bar = new RelativeLayout(context);
		// The id lets listContainer be placed BELOW the bar.
		bar.setId(R.id.shop_home_bar);
		Button categories = new Button(context);
		categories.setText(R.string.category_header);
		categories.setOnClickListener(this);
		RelativeLayout.LayoutParams left = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		left.addRule(ALIGN_PARENT_LEFT);
		bar.addView(categories, left);
		searchEdit = new EditText(context);
		searchEdit.setHint(R.string.menu_keyword_search);
		searchEdit.setMinEms(5);
		searchEdit.setSingleLine(true);
		searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		// Not focusable at first, so the first tap reaches onClick instead of opening the
		// keyboard; onClick makes it focusable.
		searchEdit.setFocusable(false);
		searchEdit.setOnClickListener(this);
		searchEdit.setOnEditorActionListener(new ShopHomeEditorActionListener(this));
		RelativeLayout.LayoutParams right = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		right.addRule(ALIGN_PARENT_RIGHT);
		bar.addView(searchEdit, right);
		addView(bar, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, barHeight));
		listContainer = new FrameLayout(context);
		listView = new ProductList(context);
		listView.setOnScrollListener(this);
		listView.setOnTouchListener(new ShopHomeCollapseTouchListener(this));
		listContainer.addView(listView);
		// Added after the list in a FrameLayout, so the panel is drawn on top of the goods.
		categoryPanel = new ShopHomeCategoryPanel(this, context);
		listContainer.addView(categoryPanel);
		RelativeLayout.LayoutParams below = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		below.addRule(BELOW, R.id.shop_home_bar);
		addView(listContainer, below);
	}

	/** Shows the shop's title and categories and loads the first page of its goods. */
	public void bind(BaseActivity activity, ActionItem item, ShopHomeResult result) {
		this.activity = activity;
		actionItem = item;
		loadingDialog = LoadingDialog.create(activity);
		if (result.title != null) {
			activity.setHeaderTitle(result.title, null);
		}
		categoryPanel.setData(activity, result.categories);
		activity.addTouchListener(new ShopHomeTouchEventListener(this));
		// First page: category 0, no tag and no keywords.
		search(categoryId, "", "");
	}

	/** Starts a new search of the shop's goods (page 1), the list emptied. */
	public void search(long cid, String tag, String keywords) {
		searchCategoryId = cid;
		searchTag = tag;
		searchKeywords = keywords;
		currentPage = 1;
		allItems.clear();
		// With no adapter, onScroll loads no further page until a new adapter is set through
		// setAdapter.
		adapter = null;
		listView.allLoaded = false;
		load();
	}

	private void load() {
		// Shown before the loader starts; onScroll checks isShowing, so no second page is
		// requested while a load is running.
		loadingDialog.show();
		new Thread(new ShopHomeSearchLoader(this, searchCategoryId, searchTag, searchKeywords)).start();
	}

	/**
	 * A tap on the search field widens it and brings up the keyboard; the categories button restores
	 * the field and drops the category list down.
	 */
	public void onClick(View v) {
		// Only the categories button and the search field register this listener, so anything that
		// is not the field is the button.
		if (v != searchEdit) {
			// The reset is posted to run on the UI thread after the current click has been
			// handled.
			handler.post(new ShopHomeResetTask(this));
			categoryPanel.showList();
		} else if (!focused) {
			focused = true;
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchEdit.getLayoutParams();
			params.width = LayoutParams.MATCH_PARENT;
			// The widened parameters are applied through a posted task, not set directly here.
			handler.post(new ShopHomeLayoutParamsTask(this, params));
			searchEdit.setFocusable(true);
			searchEdit.setFocusableInTouchMode(true);
			searchEdit.requestFocus();
			// The keyboard is asked for 200 ms later, from the timer thread, after requestFocus
			// has had time to take effect.
			timer.schedule(new ShopHomeKeyboardShowTask(this), 200);
		}
	}

	/** At the end of the list, the next page is loaded unless the last one is shown. */
	public void onScroll(AbsListView view, int first, int visible, int total) {
		// Example: first 8, visible 5, total 13 gives 13 >= 13, so the next page loads. An empty
		// list (total 0), a last page shown, no adapter yet or a load still showing its dialog all
		// stop the request.
		if (total > 0 && first + visible >= total && !listView.allLoaded && adapter != null && !loadingDialog.isShowing()) {
			// Raised before load so the new page number is in place when the loader starts.
			currentPage++;
			load();
		}
	}

	public void onScrollStateChanged(AbsListView view, int state) {
	}

	public static BaseActivity getActivity(WeShopShopHomeView v) {
		return v.activity;
	}

	public static ActionItem getActionItem(WeShopShopHomeView v) {
		return v.actionItem;
	}

	public static ShopHomeCategoryPanel getCategoryPanel(WeShopShopHomeView v) {
		return v.categoryPanel;
	}

	public static View getListContainer(WeShopShopHomeView v) {
		return v.listContainer;
	}

	public static EditText getSearchEdit(WeShopShopHomeView v) {
		return v.searchEdit;
	}

	public static void setFocused(WeShopShopHomeView v, boolean focused) {
		v.focused = focused;
	}

	public static void setSearchMode(WeShopShopHomeView v, boolean searchMode) {
		v.searchMode = searchMode;
	}

	public static boolean isSearchMode(WeShopShopHomeView v) {
		return v.searchMode;
	}

	public static void setCurrentPage(WeShopShopHomeView v, int page) {
		v.currentPage = page;
	}

	public static int getCurrentPage(WeShopShopHomeView v) {
		return v.currentPage;
	}

	public static void setTotalPages(WeShopShopHomeView v, int pages) {
		v.totalPages = pages;
	}

	public static int getTotalPages(WeShopShopHomeView v) {
		return v.totalPages;
	}

	public static void setTotalCount(WeShopShopHomeView v, int count) {
		v.totalCount = count;
	}

	public static void setKeywords(WeShopShopHomeView v, String keywords) {
		v.keywords = keywords;
	}

	public static String getKeywords(WeShopShopHomeView v) {
		return v.keywords;
	}

	public static long getCategoryId(WeShopShopHomeView v) {
		return v.categoryId;
	}

	public static List getAllItems(WeShopShopHomeView v) {
		return v.allItems;
	}

	/** The goods in rows of ROW_SIZE. */
	public static ArrayList arrangeItems(WeShopShopHomeView v, List items) {
		ArrayList rows = new ArrayList();
		// Example: 5 goods give rows [0,1], [2,3] and [4]; an empty list gives no rows.
		for (int i = 0; i < items.size(); i += ROW_SIZE) {
			// Each row is copied out of the subList view, so later changes to items do not show
			// through in the rows.
			rows.add(new ArrayList(items.subList(i, Math.min(i + ROW_SIZE, items.size()))));
		}
		return rows;
	}

	public static void setSearchItems(WeShopShopHomeView v, ArrayList rows) {
		v.searchItems = rows;
	}

	public static ArrayList getSearchItems(WeShopShopHomeView v) {
		return v.searchItems;
	}

	public static boolean isReloading(WeShopShopHomeView v) {
		return v.reloading;
	}

	public static void setReloading(WeShopShopHomeView v, boolean reloading) {
		v.reloading = reloading;
	}

	public static ProductList getListView(WeShopShopHomeView v) {
		return v.listView;
	}

	public static ShopHomeAdapter getAdapter(WeShopShopHomeView v) {
		return v.adapter;
	}

	public static void setAdapter(WeShopShopHomeView v, ShopHomeAdapter adapter) {
		v.adapter = adapter;
	}

	public static Handler getHandler(WeShopShopHomeView v) {
		return v.handler;
	}

	public static Dialog getLoadingDialog(WeShopShopHomeView v) {
		return v.loadingDialog;
	}

	public static void showMessage(WeShopShopHomeView v, BaseActivity activity, String message) {
		// The OK button's ShopHomeDismissClickListener is built with this view.
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, new ShopHomeDismissClickListener(v)).show();
	}

	/** Restores the search field: empty, narrow and out of focus. */
	public static void reset(WeShopShopHomeView v) {
		// Undoes onClick's widening; it changes views directly, so it must run on the UI thread.
		v.searchEdit.setText("");
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.searchEdit.getLayoutParams();
		params.width = LayoutParams.WRAP_CONTENT;
		v.searchEdit.setLayoutParams(params);
		// Not focusable again, so the next tap goes through onClick and widens the field once
		// more.
		v.searchEdit.setFocusable(false);
		v.focused = false;
	}
}

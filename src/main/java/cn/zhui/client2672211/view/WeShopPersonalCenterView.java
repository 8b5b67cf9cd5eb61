/*
 * Shows the personal centre as a user header with sign-in controls above one paged list whose
 * content depends on the selected tab. setup wires the listeners and calls load, which shows the
 * loading dialog and starts a background thread running the loader chosen by kid. The loaders and
 * helper classes read and write the page counters, item lists and adapters through the static
 * accessors, and setGridPage fills the header from a loaded page. A tab click resets the counters
 * and loads again, scrolling to the end advances the current tab's counter and loads the next
 * page, and onAction reloads through the main-thread handler once needsReload has been set.
 */
package cn.zhui.client2672211.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import cn.zhui.client2672211.component.LayoutImageView;
import cn.zhui.client2672211.component.RoundImageView;
import unnamed.ActionCallback;
import unnamed.ActionItem;
import unnamed.ItemsPage;
import unnamed.LoadingDialog;
import unnamed.PersonalCenterAdapter;
import unnamed.PersonalCenterEntry;
import unnamed.PersonalCenterGridAdapter;
import unnamed.PersonalCenterHeaderHolder;
import unnamed.PersonalCenterHideTask;
import unnamed.PersonalCenterListLoader;
import unnamed.PersonalCenterLoader;
import unnamed.PersonalCenterRefresher;
import unnamed.PersonalCenterSecondListLoader;
import unnamed.PersonalCenterSignInTask;

/**
 * The personal centre: the user's header with the daily sign-in, and three tabs in one list: the
 * grid of entries (kid=2) and two goods lists (kid=3, kid=4), 20 a page, the next page at the end.
 */
public final class WeShopPersonalCenterView extends LinearLayout implements View.OnClickListener, AbsListView.OnScrollListener, ActionCallback {
	/** The list of the tabs; isLastPage is true on the last page. */
	public static final class PageListView extends ListView {
		public boolean isLastPage;

		public PageListView(Context context) {
			super(context);
		}
	}

	/**
	 * Row width used by toGridRows.
	 */
	private static final int GRID_COLUMNS = 4;
	private BaseActivity activity;
	private ActionItem actionItem;
	/**
	 * Bound to the main looper, so anything posted through it, from any thread, runs on the UI
	 * thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private PageListView listView;
	private View emptyView;
	private View loadingView;
	private Dialog loadingDialog;
	private PersonalCenterHeaderHolder header;
	private TextView signCountText;
	private TextView signButtonText;
	private ItemsPage.SignInfo signInfo;
	/**
	 * Chooses the loader in load and the page counter that onScroll advances; starting at 2 makes
	 * the first load in setup the grid.
	 */
	private int kid = 2;
	private boolean needsReload;
	/**
	 * Set true by refresh and false by a tab click; the loaders read it through isRefreshing.
	 */
	private boolean refreshing;
	/**
	 * Page counter for kid 4; currentPage serves kid 3 and gridCurrentPage serves kid 2, all of
	 * them 1-based.
	 */
	private int page = 1;
	private int pageCount;
	private ItemsPage itemsPage;
	private int currentPage = 1;
	private int totalPages;
	/**
	 * Raw list; its contents are typed only by the loaders that fill it through setItems.
	 */
	private ArrayList items = new ArrayList();
	private PersonalCenterAdapter adapter;
	private int gridCurrentPage = 1;
	private int gridTotalPages;
	private ItemsPage gridPage;
	/**
	 * Final, so it is cleared in place on a tab click instead of being replaced.
	 */
	private final ArrayList<PersonalCenterEntry> gridItems = new ArrayList<PersonalCenterEntry>();
	private ArrayList gridRows = new ArrayList();
	private PersonalCenterGridAdapter gridAdapter;

	public WeShopPersonalCenterView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_personal_center, this);
		// Built in code and inserted at index 0 of the frame, so it sits under any children the
		// layout already put there.
		listView = new PageListView(context);
		((FrameLayout) findViewById(R.id.pc_list_frame)).addView(listView, 0);
		emptyView = findViewById(R.id.pc_empty);
		loadingView = findViewById(R.id.pc_loading);
		signCountText = (TextView) findViewById(R.id.pc_sign_count);
		signButtonText = (TextView) findViewById(R.id.pc_sign_button);
		// The holder's fields are filled here once, and setGridPage later writes the user data
		// into them.
		header = new PersonalCenterHeaderHolder(this);
		header.container = (LinearLayout) findViewById(R.id.pc_header);
		header.avatar = (RoundImageView) findViewById(R.id.pc_avatar);
		header.vipBadge = (LayoutImageView) findViewById(R.id.pc_vip);
		header.nameText = (TextView) findViewById(R.id.pc_name);
		header.levelText = (TextView) findViewById(R.id.pc_level);
		header.badge = (ImageView) findViewById(R.id.pc_badge);
		header.divider = findViewById(R.id.pc_divider);
		header.pointsText = (TextView) findViewById(R.id.pc_points);
		header.balanceText = (TextView) findViewById(R.id.pc_balance);
	}

	/** Shows the personal centre of the action (its url is the records' URL) and loads the grid. */
	public void setup(BaseActivity activity, ActionItem actionItem) {
		this.activity = activity;
		this.actionItem = actionItem;
		loadingDialog = LoadingDialog.create(activity);
		// Hands this view to the activity as its resume callback, the hook through which onAction
		// is reached.
		activity.resumeCallback = this;
		listView.setOnScrollListener(this);
		signButtonText.setOnClickListener(this);
		findViewById(R.id.pc_tab_grid).setOnClickListener(this);
		findViewById(R.id.pc_tab_list3).setOnClickListener(this);
		findViewById(R.id.pc_tab_list4).setOnClickListener(this);
		load();
	}

	private void load() {
		loadingDialog.show();
		// kid 2 runs PersonalCenterLoader, kid 3 runs PersonalCenterSecondListLoader, and any
		// other value runs PersonalCenterListLoader. The dialog is shown before the thread starts
		// and onScroll checks isShowing, so a visible dialog also blocks a second concurrent load;
		// hiding it is left to other classes.
		new Thread(kid == 2 ? new PersonalCenterLoader(this) : kid == 3 ? new PersonalCenterSecondListLoader(this) : new PersonalCenterListLoader(this)).start();
	}

	@Override
	public void onClick(View v) {
		// The sign button starts a sign-in only once sign info has loaded and says not signed in;
		// the return keeps the tab code below from treating the button as a tab.
		if (v.getId() == R.id.pc_sign_button) {
			if (signInfo != null && !signInfo.signedIn) {
				new Thread(new PersonalCenterSignInTask(this)).start();
			}
			return;
		}
		// Only the three tabs and the sign button are registered here, so any id that is not the
		// grid or list3 is the list4 tab.
		kid = v.getId() == R.id.pc_tab_grid ? 2 : v.getId() == R.id.pc_tab_list3 ? 3 : 4;
		// All three counters go back to 1, not only the new tab's, and the grid entries are
		// cleared; items and the adapters are left for the loader.
		refreshing = false;
		gridItems.clear();
		gridCurrentPage = 1;
		currentPage = 1;
		page = 1;
		load();
	}

	@Override
	public void onScroll(AbsListView view, int first, int visible, int total) {
		// Loads only when the last row is on screen, the list is not empty, the last page is not
		// reached and no load is running. For example, first 12 + visible 8 = 20 equals a total of
		// 20 and loads; first 10 gives 18 < 20 and returns.
		if (total == 0 || first + visible < total || listView.isLastPage || loadingDialog.isShowing()) {
			return;
		}
		// Advances only the counter of the active tab, which the loader then reads through its
		// getter.
		if (kid == 2) {
			gridCurrentPage++;
		} else if (kid == 3) {
			currentPage++;
		} else {
			page++;
		}
		load();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
	}

	/** Back on screen after an entry's action ran: loads the tab again. */
	@Override
	public void onAction() {
		if (needsReload) {
			// Cleared before posting, so repeated callbacks after one action queue only one
			// refresh.
			needsReload = false;
			handler.post(new PersonalCenterRefresher(this));
		}
	}

	/** Loads the first page of the tab again, keeping its adapter. */
	public static void refresh(WeShopPersonalCenterView v) {
		// Same reset as a tab click, except refreshing is true and gridItems is kept.
		v.refreshing = true;
		v.gridCurrentPage = 1;
		v.currentPage = 1;
		v.page = 1;
		v.load();
	}

	public static BaseActivity getActivity(WeShopPersonalCenterView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopPersonalCenterView v) {
		return v.handler;
	}

	public static void setNeedsReload(WeShopPersonalCenterView v, boolean needsReload) {
		v.needsReload = needsReload;
	}

	public static ActionItem getActionItem(WeShopPersonalCenterView v) {
		return v.actionItem;
	}

	public static PageListView getListView(WeShopPersonalCenterView v) {
		return v.listView;
	}

	public static View getEmptyView(WeShopPersonalCenterView v) {
		return v.emptyView;
	}

	public static View getLoadingView(WeShopPersonalCenterView v) {
		return v.loadingView;
	}

	public static Dialog getLoadingDialog(WeShopPersonalCenterView v) {
		return v.loadingDialog;
	}

	public static int getPage(WeShopPersonalCenterView v) {
		return v.page;
	}

	public static void setPage(WeShopPersonalCenterView v, int page) {
		v.page = page;
	}

	public static int getPageCount(WeShopPersonalCenterView v) {
		return v.pageCount;
	}

	public static void setPageCount(WeShopPersonalCenterView v, int pageCount) {
		v.pageCount = pageCount;
	}

	public static void setItemsPage(WeShopPersonalCenterView v, ItemsPage itemsPage) {
		v.itemsPage = itemsPage;
	}

	public static int getCurrentPage(WeShopPersonalCenterView v) {
		return v.currentPage;
	}

	public static void setCurrentPage(WeShopPersonalCenterView v, int currentPage) {
		v.currentPage = currentPage;
	}

	public static int getTotalPages(WeShopPersonalCenterView v) {
		return v.totalPages;
	}

	public static void setTotalPages(WeShopPersonalCenterView v, int totalPages) {
		v.totalPages = totalPages;
	}

	public static ArrayList getItems(WeShopPersonalCenterView v) {
		return v.items;
	}

	public static void setItems(WeShopPersonalCenterView v, ArrayList items) {
		v.items = items;
	}

	public static PersonalCenterAdapter getAdapter(WeShopPersonalCenterView v) {
		return v.adapter;
	}

	public static void setAdapter(WeShopPersonalCenterView v, PersonalCenterAdapter adapter) {
		v.adapter = adapter;
	}

	public static boolean isRefreshing(WeShopPersonalCenterView v) {
		return v.refreshing;
	}

	public static void setRefreshing(WeShopPersonalCenterView v, boolean refreshing) {
		v.refreshing = refreshing;
	}

	public static int getGridCurrentPage(WeShopPersonalCenterView v) {
		return v.gridCurrentPage;
	}

	public static void setGridCurrentPage(WeShopPersonalCenterView v, int page) {
		v.gridCurrentPage = page;
	}

	public static int getGridTotalPages(WeShopPersonalCenterView v) {
		return v.gridTotalPages;
	}

	public static void setGridTotalPages(WeShopPersonalCenterView v, int pages) {
		v.gridTotalPages = pages;
	}

	/** Keeps the grid's page; the user and sign-in state it carries fill the header. */
	public static void setGridPage(WeShopPersonalCenterView v, ItemsPage page) {
		v.gridPage = page;
		// Posted rather than run directly, so the hide task runs after this method returns. The
		// lines below set view text straight away, so this method itself must be called on the
		// main thread.
		v.handler.post(new PersonalCenterHideTask(v));
		if (page.user != null) {
			v.header.nameText.setText(page.user.nickname);
			v.header.levelText.setText(page.user.level);
			// The badge is hidden when there is no level, and the VIP badge follows the vip flag.
			v.header.badge.setVisibility(page.user.level == null ? View.GONE : View.VISIBLE);
			v.header.vipBadge.setVisibility(page.user.vip ? View.VISIBLE : View.GONE);
			v.header.pointsText.setText(v.activity.getString(R.string.pc_points) + " " + page.user.points);
			v.header.balanceText.setText(v.activity.getString(R.string.pc_balance) + " " + page.user.balance);
			v.activity.imageLoader.loadImage(v.activity, page.user.avatarUrl, v.header.avatar, v.activity.defaultImage, 0, 0, null, 0);
		}
		// signInfo is replaced only when the page carries one, so a page without it keeps the
		// previous state that onClick checks before signing in.
		if (page.signInfo != null) {
			v.signInfo = page.signInfo;
			v.signCountText.setText(v.activity.getString(R.string.sign_in_count) + " " + page.signInfo.signCount);
			v.signButtonText.setText(page.signInfo.signedIn ? R.string.signed_in : R.string.pc_sign);
		}
	}

	public static ArrayList<PersonalCenterEntry> getGridItems(WeShopPersonalCenterView v) {
		return v.gridItems;
	}

	/** The entries in rows of four. */
	public static ArrayList toGridRows(WeShopPersonalCenterView v, ArrayList entries) {
		// Slices into rows of GRID_COLUMNS, each copied into its own list. For example, 10 entries
		// give rows of 4, 4 and 2, and an empty list gives no rows.
		ArrayList rows = new ArrayList();
		for (int i = 0; i < entries.size(); i += GRID_COLUMNS) {
			rows.add(new ArrayList(entries.subList(i, Math.min(i + GRID_COLUMNS, entries.size()))));
		}
		return rows;
	}

	public static void setGridRows(WeShopPersonalCenterView v, ArrayList rows) {
		v.gridRows = rows;
	}

	public static ArrayList getGridRows(WeShopPersonalCenterView v) {
		return v.gridRows;
	}

	public static PersonalCenterGridAdapter getGridAdapter(WeShopPersonalCenterView v) {
		return v.gridAdapter;
	}

	public static void setGridAdapter(WeShopPersonalCenterView v, PersonalCenterGridAdapter adapter) {
		v.gridAdapter = adapter;
	}

	public static ItemsPage.SignInfo getSignInfo(WeShopPersonalCenterView v) {
		return v.signInfo;
	}

	public static TextView getSignCountText(WeShopPersonalCenterView v) {
		return v.signCountText;
	}

	public static TextView getSignButtonText(WeShopPersonalCenterView v) {
		return v.signButtonText;
	}
}

/*
 * Shows the user's orders in a list with a paging footer and a home button. setup makes sure the
 * host's action has a URL, installs the order result listener and runs the load task on a new
 * thread. Loaded pages go through orderResult and showOrders, which posts the list update to the
 * handler's thread. A ScrollListener receives every scroll and works with page, loading and
 * lastVisibleIndex through the static accessors; showOrder opens the first goods of an order as a
 * type 8 action.
 */
package cn.zhui.client2672211.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.AdapterCallback;
import unnamed.DialogUtil;
import unnamed.DismissCartDialogListener;
import unnamed.MyOrderScrollListener;
import unnamed.OpenMainClickListener;
import unnamed.OrderGoodsItem;
import unnamed.OrderGroup;
import unnamed.OrderListAdapter;
import unnamed.OrderListResult;
import unnamed.OrderListUpdateTask;
import unnamed.OrderLoadTask;
import unnamed.OrderResultListener;
import unnamed.ScrollListener;
import unnamed.UrlConfig;

/** My orders: the user's orders of the action's filter, 20 a page, the next page at the list's end. */
public final class WeShopMyOrderView extends RelativeLayout implements AbsListView.OnScrollListener {
	private BaseActivity activity;
	/**
	 * Created without a looper argument, so it posts to the looper of the thread that builds the
	 * view.
	 */
	private final Handler handler = new Handler();
	private OrderListResult orderResult;
	private final ArrayList<OrderGroup> orders = new ArrayList<OrderGroup>();
	private int page = 1;
	private volatile boolean loading;
	/**
	 * -1 means no index has been recorded yet.
	 */
	private int lastVisibleIndex = -1;
	private final Runnable loadTask = new OrderLoadTask(this);
	private OrderListAdapter adapter;
	private final ListView listView;
	private final View loadingFooter;
	private final ScrollListener scrollListener = new MyOrderScrollListener(this);
	/**
	 * Built once with the view, so every setup call installs this same instance on the activity.
	 */
	private final ActivityResultListener resultListener = new OrderResultListener(this);

	public WeShopMyOrderView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_my_order, this);
		listView = (ListView) findViewById(R.id.my_order_list);
		// Inflated with no parent and added as a non-selectable footer before any adapter is set.
		loadingFooter = LayoutInflater.from(context).inflate(R.layout.pull_list_more, null);
		listView.addFooterView(loadingFooter, null, false);
		listView.setOnScrollListener(this);
		findViewById(R.id.my_order_home).setOnClickListener(new OpenMainClickListener(this));
	}

	/** Loads the first page of the orders at the action's URL (built from its "FilterType=" when it has none). */
	public void setup(BaseActivity activity) {
		this.activity = activity;
		// The built URL is written back into the activity's action item, so later loads reuse it.
		// For example, an action parameter of FilterType=2 gives the server URL followed by
		// /weshop/order/WsOrderList.<extension>?FilterType=2.
		if (activity.actionItem.url == null || activity.actionItem.url.length() == 0) {
			activity.actionItem.url = UrlConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderList." + UrlConfig.extension + "?" + activity.actionItem.actionParam;
		}
		activity.resultListener = resultListener;
		new Thread(loadTask).start();
	}

	/** Opens the detail of the order's first goods. */
	public void showOrder(OrderGroup order) {
		ActionItem item = new ActionItem();
		item.type = 8;
		// Uses only the first goods entry, so an order with no goods throws
		// IndexOutOfBoundsException here.
		item.sourceId = String.valueOf(((OrderGoodsItem) order.goods.get(0)).itemId);
		item.actionParam = "";
		// The action parameter is set to the empty string rather than left unset.
		DialogUtil.handleAction(activity, item, null);
	}

	@Override
	public void onScroll(AbsListView view, int first, int visible, int total) {
		scrollListener.onScroll(first, visible, total);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
	}

	public static BaseActivity getActivity(WeShopMyOrderView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopMyOrderView v) {
		return v.handler;
	}

	public static void showMessage(WeShopMyOrderView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.Confirm_status).setMessage(message).setPositiveButton(R.string.ok, new DismissCartDialogListener(v)).show();
	}

	public static OrderListResult getOrderResult(WeShopMyOrderView v) {
		return v.orderResult;
	}

	public static void setOrderResult(WeShopMyOrderView v, OrderListResult result) {
		v.orderResult = result;
	}

	public static ArrayList<OrderGroup> getOrders(WeShopMyOrderView v) {
		return v.orders;
	}

	public static int getPage(WeShopMyOrderView v) {
		return v.page;
	}

	public static void setPage(WeShopMyOrderView v, int page) {
		v.page = page;
	}

	public static int getPageCount(WeShopMyOrderView v) {
		// Returns 0 until a first result is stored, so a page-count check made before the first
		// load sees no pages.
		return v.orderResult == null ? 0 : v.orderResult.pageCount;
	}

	public static boolean isLoading(WeShopMyOrderView v) {
		return v.loading;
	}

	public static void setLoading(WeShopMyOrderView v, boolean loading) {
		v.loading = loading;
	}

	public static void beginLoadMore(WeShopMyOrderView v) {
		// Marks the next page as loading in one step; for example, page 1 becomes 2 with loading
		// true.
		v.page++;
		v.loading = true;
	}

	public static int getLastVisibleIndex(WeShopMyOrderView v) {
		return v.lastVisibleIndex;
	}

	public static void setLastVisibleIndex(WeShopMyOrderView v, int index) {
		v.lastVisibleIndex = index;
	}

	public static Runnable getLoadTask(WeShopMyOrderView v) {
		return v.loadTask;
	}

	/** Hands a loaded page to the UI thread. */
	public static void showOrders(WeShopMyOrderView v) {
		// The posted task runs on the handler's thread, not on the thread that loaded the page.
		v.handler.post(new OrderListUpdateTask(v));
	}

	public static OrderListAdapter getAdapter(WeShopMyOrderView v) {
		return v.adapter;
	}

	public static void setAdapter(WeShopMyOrderView v, OrderListAdapter adapter) {
		v.adapter = adapter;
	}

	public static AdapterCallback getAdapterCallback(WeShopMyOrderView v) {
		return null;
	}

	public static ListView getListView(WeShopMyOrderView v) {
		return v.listView;
	}

	public static View getLoadingFooter(WeShopMyOrderView v) {
		return v.loadingFooter;
	}

	public static ActivityResultListener getResultListener(WeShopMyOrderView v) {
		return v.resultListener;
	}
}

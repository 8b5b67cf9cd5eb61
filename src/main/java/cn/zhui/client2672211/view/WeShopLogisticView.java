/*
 * Shows a logistics screen: a row of the user's orders and, below it, a list of tracking entries
 * fed by an adapter. setLogisticInfo stores the activity, builds the loading dialog and the
 * adapter, and draws one row per order. It then calls the click handler for the chosen order as if
 * the user had tapped it. The listeners read the handler, dialog, adapter, formats and the year,
 * month and day fields through the static accessors, which return null or 0 until setLogisticInfo
 * runs.
 */
package cn.zhui.client2672211.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import unnamed.ActionItem;
import unnamed.DismissCartDialogListener;
import unnamed.LoadingDialog;
import unnamed.LogisticAdapter;
import unnamed.LogisticItemClickListener;
import unnamed.LogisticResponse;

/** Logistics: the user's orders to pick from and the picked order's tracking timeline. */
public final class WeShopLogisticView extends RelativeLayout {
	private BaseActivity activity;
	/**
	 * Created without a looper argument, so it posts to the looper of the thread that builds the
	 * view.
	 */
	private final Handler handler = new Handler();
	private Dialog progressDialog;
	private LogisticAdapter adapter;
	private final ViewGroup orderListLayout;
	private final TextView elapsedTimeView;
	private final ListView listView;
	private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private int year;
	private int month;
	private int day;

	public WeShopLogisticView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_logistic, this);
		orderListLayout = (ViewGroup) findViewById(R.id.logistic_orders);
		elapsedTimeView = (TextView) findViewById(R.id.logistic_elapsed);
		listView = (ListView) findViewById(R.id.logistic_list);
	}

	/** Shows the orders and loads the tracking of the selected one (the first when none is). */
	public void setLogisticInfo(BaseActivity activity, LogisticResponse info) {
		this.activity = activity;
		progressDialog = LoadingDialog.create(activity);
		adapter = new LogisticAdapter(this, activity, info.data.entries);
		listView.setAdapter(adapter);
		// The loop does not stop at the first match, so when several orders are flagged selected
		// the last one wins; for example, with flags false, true, true the third order is chosen.
		ActionItem selected = null;
		for (Object o : info.orders) {
			if (((ActionItem) o).selected) {
				selected = (ActionItem) o;
			}
		}
		// When no order is flagged, the first one is used; an empty order list leaves selected
		// null and loads no tracking.
		if (selected == null && info.orders.size() > 0) {
			selected = (ActionItem) info.orders.get(0);
		}
		refreshOrderList(info.orders, orderListLayout);
		if (selected != null) {
			// The listener is invoked directly with a null view, after the rows exist, so its
			// onClick must not depend on the view argument.
			new LogisticItemClickListener(this, info.orders, selected).onClick(null);
		}
	}

	/** One row per order, the selected one marked; a tap loads that order's tracking. */
	public void refreshOrderList(List<ActionItem> orders, ViewGroup layout) {
		// Clears the layout first, so calling this again after a selection change rebuilds the
		// rows instead of adding duplicates.
		layout.removeAllViews();
		for (ActionItem order : orders) {
			TextView row = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.logistic_order_item, layout, false);
			row.setText(order.title);
			row.setSelected(order.selected);
			row.setOnClickListener(new LogisticItemClickListener(this, orders, order));
			layout.addView(row);
		}
	}

	public static BaseActivity getActivity(WeShopLogisticView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopLogisticView v) {
		return v.handler;
	}

	public static Dialog getProgressDialog(WeShopLogisticView v) {
		return v.progressDialog;
	}

	public static void showMessageDialog(WeShopLogisticView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.Confirm_status).setMessage(message).setPositiveButton(R.string.ok, new DismissCartDialogListener(v)).show();
	}

	public static LogisticAdapter getAdapter(WeShopLogisticView v) {
		return v.adapter;
	}

	public static ViewGroup getOrderListLayout(WeShopLogisticView v) {
		return v.orderListLayout;
	}

	public static TextView getElapsedTimeView(WeShopLogisticView v) {
		return v.elapsedTimeView;
	}

	public static DateFormat getDateFormat(WeShopLogisticView v) {
		return v.dateFormat;
	}

	public static int getYear(WeShopLogisticView v) {
		return v.year;
	}

	public static void setYear(WeShopLogisticView v, int year) {
		v.year = year;
	}

	public static int getMonth(WeShopLogisticView v) {
		return v.month;
	}

	public static void setMonth(WeShopLogisticView v, int month) {
		v.month = month;
	}

	public static int getDay(WeShopLogisticView v) {
		return v.day;
	}

	public static void setDay(WeShopLogisticView v, int day) {
		v.day = day;
	}
}

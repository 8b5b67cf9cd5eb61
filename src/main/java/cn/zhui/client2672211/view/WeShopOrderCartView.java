/*
 * Shows the order confirmation screen: the receiver line, the cart groups by shop with a note
 * entry for each, an optional extra action button, the total and the submit button. setCartInfo
 * fills all of it and installs a result listener that is given the adapter, so a newly picked
 * receiver can update the screen. The click and result listeners reach the receiver ids, the
 * running total and the views through the static accessors. The total starts from the info's total
 * and can later be replaced or added to.
 */
package cn.zhui.client2672211.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import unnamed.CartReceiverResultListener;
import unnamed.CartRow;
import unnamed.CommentEntry;
import unnamed.DismissCartDialogListener;
import unnamed.LoadingDialog;
import unnamed.OrderCartAdapter;
import unnamed.OrderCartClickListener;
import unnamed.OrderCartInfo;
import unnamed.ReceiverClickListener;
import unnamed.SubmitOrderClickListener;

/**
 * The order cart: the receiver line, the checked cart lines by shop with their freight and a note
 * to each seller, the total, and the submit.
 */
public final class WeShopOrderCartView extends LinearLayout {
	public ArrayList<ArrayList<CartRow>> cartGroups;
	/**
	 * Holds one entry per cart group, in the same order as cartGroups, each keyed by the groupId
	 * of that group's first row.
	 */
	public List<CommentEntry> comments = new ArrayList<CommentEntry>();
	private BaseActivity activity;
	private OrderCartInfo cartInfo;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Dialog progressDialog;
	private long receiverId;
	/**
	 * The receiver id kept as an int alongside the long receiverId.
	 */
	private int yunfeiReceiverId;
	private double total;
	private final String extraParams = "";

	public WeShopOrderCartView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_order_cart, this);
	}

	public void setCartInfo(BaseActivity activity, OrderCartInfo info) {
		this.activity = activity;
		cartInfo = info;
		cartGroups = info.groups;
		// Every group must have at least one row, or get(0) throws. Entries are appended, so a
		// second call would add a second set after the first.
		for (ArrayList<CartRow> group : cartGroups)
			comments.add(new CommentEntry(group.get(0).groupId));
		progressDialog = LoadingDialog.create(activity);
		OrderCartAdapter adapter = new OrderCartAdapter(activity, cartGroups, comments);
		((ListView) findViewById(R.id.order_cart_list)).setAdapter(adapter);
		activity.resultListener = new CartReceiverResultListener(this, adapter);
		findViewById(R.id.order_cart_receiver).setOnClickListener(new ReceiverClickListener(this));
		findViewById(R.id.order_cart_submit).setOnClickListener(new SubmitOrderClickListener(this));
		Button action = (Button) findViewById(R.id.order_cart_action);
		if (info.action == null) {
			action.setVisibility(View.GONE);
		} else {
			action.setText(info.action.title);
			action.setOnClickListener(new OrderCartClickListener(this));
		}
		// instanceof is false for null, so a missing receiver shows the empty placeholder and
		// leaves both ids at their previous values, which are 0 on a fresh view.
		boolean hasReceiver = info.receiver instanceof OrderCartInfo.Receiver;
		getReceiverNameView(this).setVisibility(hasReceiver ? View.VISIBLE : View.GONE);
		getReceiverAddressView(this).setVisibility(hasReceiver ? View.VISIBLE : View.GONE);
		getEmptyReceiverView(this).setVisibility(hasReceiver ? View.GONE : View.VISIBLE);
		if (hasReceiver) {
			OrderCartInfo.Receiver receiver = (OrderCartInfo.Receiver) info.receiver;
			getReceiverNameView(this).setText(receiver.nameLine);
			getReceiverAddressView(this).setText(receiver.address);
			receiverId = receiver.id;
			// This is a narrowing cast, so an id beyond the int range keeps only its low 32 bits.
			yunfeiReceiverId = (int) receiver.id;
		}
		total = info.total;
		// Shown with two decimals after the label; for example, a total of 12.5 shows as the label
		// followed by 12.50, with the default locale's decimal separator.
		getTotalView(this).setText(getTotalLabel(this) + String.format("%.2f", total));
	}

	public static BaseActivity getActivity(WeShopOrderCartView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopOrderCartView v) {
		return v.handler;
	}

	public static Dialog getProgressDialog(WeShopOrderCartView v) {
		return v.progressDialog;
	}

	public static void showMessage(WeShopOrderCartView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, new DismissCartDialogListener(v)).show();
	}

	public static OrderCartInfo getCartInfo(WeShopOrderCartView v) {
		return v.cartInfo;
	}

	public static String getCartId(WeShopOrderCartView v) {
		return v.cartInfo.cartId;
	}

	public static long getReceiverId(WeShopOrderCartView v) {
		return v.receiverId;
	}

	public static void setReceiverId(WeShopOrderCartView v, long id) {
		v.receiverId = id;
	}

	public static int getYunfeiReceiverId(WeShopOrderCartView v) {
		return v.yunfeiReceiverId;
	}

	public static void setYunfeiReceiverId(WeShopOrderCartView v, int id) {
		v.yunfeiReceiverId = id;
	}

	public static TextView getReceiverNameView(WeShopOrderCartView v) {
		return (TextView) v.findViewById(R.id.order_cart_receiver_name);
	}

	public static TextView getReceiverAddressView(WeShopOrderCartView v) {
		return (TextView) v.findViewById(R.id.order_cart_receiver_address);
	}

	public static View getEmptyReceiverView(WeShopOrderCartView v) {
		return v.findViewById(R.id.order_cart_receiver_empty);
	}

	public static double getGoodsTotal(WeShopOrderCartView v) {
		return v.cartInfo.goodsTotal;
	}

	public static double getTotal(WeShopOrderCartView v) {
		return v.total;
	}

	public static void setTotal(WeShopOrderCartView v, double total) {
		v.total = total;
	}

	/**
	 * Adds to the running total, so 12.5 plus a freight of 3 gives 15.5; the total view is not
	 * redrawn here.
	 */
	public static void addToTotal(WeShopOrderCartView v, double amount) {
		v.total += amount;
	}

	public static TextView getTotalView(WeShopOrderCartView v) {
		return (TextView) v.findViewById(R.id.order_cart_total);
	}

	/**
	 * Reads the label from resources on each call.
	 */
	public static String getTotalLabel(WeShopOrderCartView v) {
		return v.getResources().getString(R.string.order_cart_total);
	}

	public static String getExtraParams(WeShopOrderCartView v) {
		return v.extraParams;
	}
}

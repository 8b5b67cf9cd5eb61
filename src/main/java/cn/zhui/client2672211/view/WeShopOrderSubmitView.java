/*
 * Fills the order-confirmation layout from an OrderResult and keeps the order's editable state in
 * fields: quantity, address id, region id, freight, discount and a running total. setOrderInfo
 * must run before anything else, because it looks up the views, copies the order's values, shows
 * either the receiver block or the no-receiver text, attaches the click listeners and the
 * activity's result listener, and prices the first total. The static accessors take the view as an
 * argument, so the listener classes can read and change this state and its views from outside. The
 * total is a double that they can set, add to or subtract from, and totalText is refreshed
 * separately.
 */
package cn.zhui.client2672211.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import unnamed.DismissCartDialogListener;
import unnamed.OrderReceiverClickListener;
import unnamed.OrderReceiverResultListener;
import unnamed.LoadingDialog;
import unnamed.OrderPriceResult;
import unnamed.OrderResult;
import unnamed.OrderSubmitQuantityListener;

/** Buy now: the order to confirm, its receiver, the quantity picker and the total with freight and discount. */
public final class WeShopOrderSubmitView extends RelativeLayout {
	private BaseActivity activity;
	private OrderResult orderInfo;
	/**
	 * new Handler() binds to the looper of the thread that builds the view, so runnables posted
	 * through getHandler run on that thread.
	 */
	private final Handler handler = new Handler();
	private Dialog progressDialog;
	private Dialog quantityDialog;
	/**
	 * The picked quantity, which can drift from product.quantity (the value getBuyCount returns)
	 * until the order is priced again.
	 */
	private int quantity;
	/**
	 * Only read and written through isQuantityChanged and setQuantityChanged; nothing in this
	 * class sets it.
	 */
	private boolean quantityChanged;
	private long addressId;
	private int regionId;
	private OrderPriceResult priceResult;
	private double freight;
	private double discount;
	private double total;
	private TextView quantityText;
	private TextView totalText;
	private View receiverLayout;
	private View noReceiverText;
	private TextView receiverNameText;
	private TextView receiverPhoneText;
	private TextView receiverAddressText;

	public WeShopOrderSubmitView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_order_submit, this);
	}

	public void setOrderInfo(BaseActivity activity, OrderResult order) {
		this.activity = activity;
		this.orderInfo = order;
		// A new loading dialog is made on each call, and getProgressDialog hands it out.
		progressDialog = LoadingDialog.create(activity);
		quantityText = (TextView) findViewById(R.id.order_quantity);
		totalText = (TextView) findViewById(R.id.order_total);
		receiverLayout = findViewById(R.id.order_receiver);
		noReceiverText = findViewById(R.id.order_no_receiver);
		receiverNameText = (TextView) findViewById(R.id.order_receiver_name);
		receiverPhoneText = (TextView) findViewById(R.id.order_receiver_phone);
		receiverAddressText = (TextView) findViewById(R.id.order_receiver_address);
		((TextView) findViewById(R.id.order_goods_name)).setText(order.product.name);
		((TextView) findViewById(R.id.order_goods_price)).setText(getCurrencySymbol(this) + order.product.price.value);
		// These copies are the working values that the setters change later; orderInfo keeps the
		// originals, except hasAddress, which setAddressId rewrites.
		addressId = order.addressId;
		regionId = order.regionId;
		freight = order.freight;
		discount = order.discount;
		quantity = order.product.quantity;
		// Exactly one of the two receiver views stays visible: with an address the no-receiver
		// text is hidden, without one the receiver block is hidden.
		if (order.hasAddress) {
			receiverNameText.setText(order.receiverName);
			receiverPhoneText.setText(order.receiverMobile);
			receiverAddressText.setText(order.receiverAddress);
			noReceiverText.setVisibility(View.GONE);
		} else {
			receiverLayout.setVisibility(View.GONE);
		}
		quantityText.setText(String.valueOf(quantity));
		quantityText.setOnClickListener(new OrderSubmitQuantityListener(this));
		// Both receiver views share one listener, so tapping the address or the empty placeholder
		// leads to the same handler.
		OrderReceiverClickListener receiverClick = new OrderReceiverClickListener(this);
		receiverLayout.setOnClickListener(receiverClick);
		noReceiverText.setOnClickListener(receiverClick);
		// Replaces any result listener the activity already held, so only the last view set up
		// receives results.
		activity.resultListener = new OrderReceiverResultListener(this);
		// The price arrives as a string and Double.parseDouble throws NumberFormatException if it
		// is not numeric. For example, price "12.50", quantity 2, discount 3 and freight 5 give 25
		// − 3 + 5 = 27, shown as "27.00" after the currency symbol.
		total = Double.parseDouble(order.product.price.value) * quantity - discount + freight;
		totalText.setText(getCurrencySymbol(this) + String.format("%.2f", total));
	}

	public static BaseActivity getHostActivity(WeShopOrderSubmitView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopOrderSubmitView v) {
		return v.handler;
	}

	public static Dialog getProgressDialog(WeShopOrderSubmitView v) {
		return v.progressDialog;
	}

	public static void showMessage(WeShopOrderSubmitView v, BaseActivity activity, String message) {
		// Uses the activity passed in rather than v.activity as the dialog's context; the OK
		// button gets a DismissCartDialogListener bound to this view.
		new AlertDialog.Builder(activity).setTitle(R.string.Confirm_status).setMessage(message).setPositiveButton(R.string.ok, new DismissCartDialogListener(v)).show();
	}

	public static OrderResult getOrderInfo(WeShopOrderSubmitView v) {
		return v.orderInfo;
	}

	public static OrderResult.Product getProduct(WeShopOrderSubmitView v) {
		return v.orderInfo.product;
	}

	public static int getQuantity(WeShopOrderSubmitView v) {
		return v.quantity;
	}

	public static void setQuantity(WeShopOrderSubmitView v, int quantity) {
		v.quantity = quantity;
	}

	/** The quantity of the order as last priced. */
	public static int getBuyCount(WeShopOrderSubmitView v) {
		return v.orderInfo.product.quantity;
	}

	public static boolean isQuantityChanged(WeShopOrderSubmitView v) {
		return v.quantityChanged;
	}

	public static void setQuantityChanged(WeShopOrderSubmitView v, boolean changed) {
		v.quantityChanged = changed;
	}

	public static Dialog getQuantityDialog(WeShopOrderSubmitView v) {
		return v.quantityDialog;
	}

	public static void setQuantityDialog(WeShopOrderSubmitView v, Dialog dialog) {
		v.quantityDialog = dialog;
	}

	public static TextView getQuantityText(WeShopOrderSubmitView v) {
		return v.quantityText;
	}

	public static long getAddressId(WeShopOrderSubmitView v) {
		return v.addressId;
	}

	public static void setAddressId(WeShopOrderSubmitView v, long addressId) {
		v.addressId = addressId;
		// Also flips hasAddress on the shared order object, so later readers of orderInfo see an
		// address even though the receiver views' visibility is not recomputed here.
		v.orderInfo.hasAddress = true;
	}

	public static int getRegionId(WeShopOrderSubmitView v) {
		return v.regionId;
	}

	public static void setRegionId(WeShopOrderSubmitView v, int regionId) {
		v.regionId = regionId;
	}

	public static void setPriceResult(WeShopOrderSubmitView v, OrderPriceResult result) {
		v.priceResult = result;
	}

	public static double getFreight(WeShopOrderSubmitView v) {
		return v.freight;
	}

	public static void setFreight(WeShopOrderSubmitView v, double freight) {
		v.freight = freight;
	}

	public static double getDiscount(WeShopOrderSubmitView v) {
		return v.discount;
	}

	public static void setDiscount(WeShopOrderSubmitView v, double discount) {
		v.discount = discount;
	}

	public static double getTotal(WeShopOrderSubmitView v) {
		return v.total;
	}

	public static void setTotal(WeShopOrderSubmitView v, double total) {
		v.total = total;
	}

	/**
	 * Adjusts only the stored number; the caller must write the new value into totalText itself.
	 */
	public static void addTotal(WeShopOrderSubmitView v, double amount) {
		v.total += amount;
	}

	public static void subtractTotal(WeShopOrderSubmitView v, double amount) {
		v.total -= amount;
	}

	public static TextView getTotalText(WeShopOrderSubmitView v) {
		return v.totalText;
	}

	public static String getCurrencySymbol(WeShopOrderSubmitView v) {
		// Falls back to "¥" when the order carries no symbol; orderInfo must already be set, so
		// this fails before setOrderInfo has run.
		return v.orderInfo.currencySymbol == null ? "¥" : v.orderInfo.currencySymbol;
	}

	public static View getReceiverLayout(WeShopOrderSubmitView v) {
		return v.receiverLayout;
	}

	public static View getNoReceiverText(WeShopOrderSubmitView v) {
		return v.noReceiverText;
	}

	public static TextView getReceiverNameText(WeShopOrderSubmitView v) {
		return v.receiverNameText;
	}

	public static TextView getReceiverPhoneText(WeShopOrderSubmitView v) {
		return v.receiverPhoneText;
	}

	public static TextView getReceiverAddressText(WeShopOrderSubmitView v) {
		return v.receiverAddressText;
	}
}

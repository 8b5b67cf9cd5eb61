/*
 * Shows a cart list through a shared CartAdapter, in which rows without a product are shop headers
 * and product rows carry a checked flag and a count. setCartInfo stores the rows and the checkout
 * action, then refreshItems syncs the select-all icon and the checkout button. The adapter and
 * dialogs elsewhere reach the total, edit position, counts and number dialog through the static
 * accessors. onClick serves two controls: the select-all layout, which checks or unchecks every
 * row and recomputes the total, and the checkout button, which sends the cart ids of the checked
 * product rows.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import unnamed.ActionItem;
import unnamed.CartAdapter;
import unnamed.CartItem;
import unnamed.CartListResult;
import unnamed.DensityUtil;
import unnamed.DialogUtil;

/**
 * The cart: shop headers and product rows with their checks, select-all, the total of the checked
 * rows and the checkout of them to the order cart.
 */
public final class WeShopCartView extends RelativeLayout implements View.OnClickListener {
	/**
	 * Static, so each new setCartInfo replaces the adapter that every instance and getAdapter see.
	 */
	private static CartAdapter adapter;
	/**
	 * Maps each row index to its checked flag; select-all writes an entry for every row.
	 */
	public HashMap<Integer, Boolean> checkedStates = new HashMap<Integer, Boolean>();
	private BaseActivity activity;
	private ActionItem checkoutAction;
	private String checkoutParam;
	private ArrayList<CartItem> items = new ArrayList<CartItem>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ListView listView;
	private final ImageView selectAllIcon;
	private final TextView totalText;
	private final Button checkoutButton;
	private Double total = Double.valueOf(0);
	/**
	 * -1 means no row is being edited.
	 */
	private int editingPosition = -1;
	private int originalCount;
	private int editCount;
	private Dialog numberDialog;

	public WeShopCartView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_cart, this);
		listView = (ListView) findViewById(R.id.cart_list);
		selectAllIcon = (ImageView) findViewById(R.id.cart_select_all_icon);
		totalText = (TextView) findViewById(R.id.cart_total);
		checkoutButton = (Button) findViewById(R.id.cart_checkout);
		findViewById(R.id.cart_select_all_layout).setOnClickListener(this);
		checkoutButton.setOnClickListener(this);
	}

	public void setCartInfo(BaseActivity activity, CartListResult result) {
		this.activity = activity;
		checkoutAction = result.checkoutAction;
		// The base param is kept apart because checkout overwrites actionParam; appending to
		// actionParam itself would add another CartID on each tap.
		checkoutParam = checkoutAction == null || checkoutAction.actionParam == null ? "" : checkoutAction.actionParam;
		items = new ArrayList<CartItem>(result.items);
		adapter = new CartAdapter(this, activity, items);
		listView.setAdapter(adapter);
		if (items.isEmpty()) {
			findViewById(R.id.cart_empty_view).setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			findViewById(R.id.cart_select_all_layout).setVisibility(View.GONE);
			findViewById(R.id.cart_checkout_layout).setVisibility(View.GONE);
		}
		refreshItems(this, items);
	}

	/** Select-all checks every row, or unchecks every row when all are checked; checkout runs the cart's checkout action with the checked lines. */
	@Override
	public void onClick(View view) {
		if (view == checkoutButton) {
			StringBuilder ids = new StringBuilder();
			// Joins the cart ids of checked product rows with commas: ids 5 and 9 give
			// "&CartID=5,9", and with none checked the param ends in "&CartID=".
			for (CartItem item : items)
				if (item.product != null && item.checked)
					ids.append(ids.length() == 0 ? "" : ",").append(item.cartId);
			if (checkoutAction != null) {
				checkoutAction.actionParam = checkoutParam + "&CartID=" + ids;
				DialogUtil.handleAction(activity, checkoutAction, null);
			}
			return;
		}
		// When every product is checked this unchecks all rows; otherwise, including for a
		// header-only cart, it checks all rows.
		boolean check = !isSelectAll(this);
		double sum = 0;
		for (int i = 0; i < items.size(); i++) {
			CartItem item = items.get(i);
			item.checked = check;
			checkedStates.put(i, check);
			// Header rows are set too, but only product rows count toward the sum: a price of
			// "12.50" with count 2 adds 25.0. A price that isn't a number throws
			// NumberFormatException.
			if (check && item.product != null)
				sum += Double.parseDouble(item.product.price) * item.count;
		}
		total = Double.valueOf(sum);
		totalText.setText(DensityUtil.formatAmount(sum));
		refreshItems(this, items);
		adapter.notifyDataSetChanged();
	}

	public static CartAdapter getAdapter() {
		return adapter;
	}

	public static Double getTotal(WeShopCartView v) {
		return v.total;
	}

	public static void setTotal(WeShopCartView v, Double total) {
		v.total = total;
	}

	public static TextView getTotalText(WeShopCartView v) {
		return v.totalText;
	}

	public static ImageView getSelectAllIcon(WeShopCartView v) {
		return v.selectAllIcon;
	}

	/** True when the cart has products and every one is checked. */
	public static boolean isSelectAll(WeShopCartView v) {
		boolean any = false;
		for (CartItem item : v.items) {
			if (item.product != null && !item.checked)
				return false;
			// Header rows are skipped, so an empty or header-only cart returns false.
			any |= item.product != null;
		}
		return any;
	}

	/** Keeps the rows after a change and brings the select-all icon and the checkout button in step. */
	public static void refreshItems(WeShopCartView v, ArrayList<CartItem> items) {
		v.items = items;
		boolean any = false;
		for (CartItem item : items)
			any |= item.product != null && item.checked;
		// Checkout is enabled only while at least one product row is checked.
		v.checkoutButton.setEnabled(any);
		v.selectAllIcon.setImageResource(isSelectAll(v) ? R.drawable.select_all_on : R.drawable.select_all_off);
	}

	public static Handler getHandler(WeShopCartView v) {
		return v.handler;
	}

	public static void showError(WeShopCartView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.ok, null).show();
	}

	public static int getEditingPosition(WeShopCartView v) {
		return v.editingPosition;
	}

	public static void setEditingPosition(WeShopCartView v, int position) {
		v.editingPosition = position;
	}

	/** The row's count when its edit starts; the edit count starts from it. */
	public static void setOriginalCount(WeShopCartView v, int count) {
		v.originalCount = count;
		// The edit count restarts from the original count, dropping any value left from an earlier
		// edit.
		v.editCount = count;
	}

	public static int getOriginalCount(WeShopCartView v) {
		return v.originalCount;
	}

	public static int getEditCount(WeShopCartView v) {
		return v.editCount;
	}

	public static void setEditCount(WeShopCartView v, int count) {
		v.editCount = count;
	}

	public static Dialog getNumberDialog(WeShopCartView v) {
		return v.numberDialog;
	}

	public static void setNumberDialog(WeShopCartView v, Dialog dialog) {
		v.numberDialog = dialog;
	}
}

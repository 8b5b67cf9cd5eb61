/*
 * Covers the cart screen for a logged-in seeded user. Setup sets the login string, dispatches a
 * type 9 action, builds the activity it starts and runs pending main-looper work before any row is
 * read. Tests read rows by adapter position, the total label and the server's cart records. They
 * cover totals under row, shop and select-all checks, quantity edits through a dialog, deleting
 * every row until the empty view shows, and opening an item. The login string is static, shared
 * state and is cleared after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import cn.zhui.client2672211.AppTest;
import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.MyApplication;
import cn.zhui.client2672211.R;
import cn.zhui.client2672211.component.MyRange;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The cart, opened through the dispatcher (type 9) as limei, whose seeded cart holds items 1-3 of one shop. */
public class CartTest extends AppTest {
	private BaseActivity host;
	private BaseActivity cart;
	private ListView list;

	@Before
	public void openCart() {
		// The login must be in place before dispatch, so that the cart is fetched as this user.
		UrlConfig.loginString = server.data().login(server.data().userByName("limei"));
		host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem item = new ActionItem();
		item.type = 9;
		item.keepHistory = true;
		DialogUtil.handleAction(host, item, null);
		waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
		cart = Robolectric.buildActivity(BaseActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
		list = cart.findViewById(R.id.cart_list);
		// Runs posted main-looper work so that rows and labels are in place before a test reads
		// child views.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@After
	public void signOut() {
		// The field outlives the test, so leaving it set would make later tests run logged in.
		UrlConfig.loginString = "";
	}

	/**
	 * ListView only has children for the rows on screen, so an adapter position is turned into a
	 * child index by subtracting the first visible position. Position 0 is the shop header and
	 * products start at 1.
	 */
	private View row(int position) {
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	private String total() {
		return ((TextView) cart.findViewById(R.id.cart_total)).getText().toString();
	}

	/**
	 * Reads the server-side cart record with this cartId; it gives null once the line is deleted,
	 * as the deletion test expects.
	 */
	private JSONObject line(long cartId) {
		return server.data().find("carts", "cartId", cartId);
	}

	@Test
	public void theCartShowsItsShopHeaderAndProducts() {
		// One shop header plus three product rows.
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("追店旗舰店", ((TextView) row(0).findViewById(R.id.weshop_not_shelve_status)).getText().toString());
		assertEquals("商品1", ((TextView) row(1).findViewById(R.id.title)).getText().toString());
		assertEquals("2", ((TextView) row(1).findViewById(R.id.weshop_cart_stock)).getText().toString());
		assertEquals("￥11.00", ((TextView) row(1).findViewById(R.id.weshop_cart_price)).getText().toString());
	}

	@Test
	public void checkingRowsShopsAndAllKeepsTheTotal() {
		// Checking the first product adds its count times its price: 2 × 11.00 = 22.00.
		row(1).findViewById(R.id.weshop_cart_check_box_container).performClick();
		assertEquals("22.00", total());
		assertTrue(cart.findViewById(R.id.cart_checkout).isEnabled());
		// Checking the shop header checks every row of that shop. The other two products therefore
		// add 25.00, which gives 47.00, and the last product row becomes checked.
		row(0).findViewById(R.id.weshop_not_shelve_check_box).performClick();
		assertEquals("47.00", total());
		assertTrue(((CartItem) list.getAdapter().getItem(3)).checked);
		// Every row is checked by now, so select-all clears them all: the total drops to 0.00 and
		// checkout is disabled.
		cart.findViewById(R.id.cart_select_all_layout).performClick();
		assertEquals("0.00", total());
		assertFalse(((CartItem) list.getAdapter().getItem(0)).checked);
		assertFalse(cart.findViewById(R.id.cart_checkout).isEnabled());
	}

	@Test
	public void theQuantityDialogChangesTheCountOnTheServer() throws Exception {
		// The row is checked first so that the total reflects its new count: 5 × 11.00 = 55.00.
		row(1).findViewById(R.id.weshop_cart_check_box_container).performClick();
		View stock = row(1).findViewById(R.id.weshop_cart_stock);
		// A down event is sent before the click, the way a real tap would reach the view, and only
		// then is the latest dialog read.
		stock.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
		stock.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("99", ((TextView) dialog.findViewById(R.id.weshop_stock_num)).getText().toString());
		((MyRange) dialog.findViewById(R.id.weshop_stock_range)).setCount(5);
		dialog.findViewById(R.id.confirm_btn).performClick();
		waitFor(() -> ((CartItem) list.getAdapter().getItem(1)).count == 5);
		assertEquals(5, line(901).getInt("count"));
		assertEquals("55.00", total());

		stock = row(1).findViewById(R.id.weshop_cart_stock);
		stock.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
		stock.performClick();
		dialog = ShadowDialog.getLatestDialog();
		((MyRange) dialog.findViewById(R.id.weshop_stock_range)).setCount(0);
		// A count of 0 is refused with a toast before any request is made, so the server still
		// holds 5.
		dialog.findViewById(R.id.confirm_btn).performClick();
		assertEquals("购买数量必须大于0", ShadowToast.getTextOfLatestToast());
		assertEquals(5, line(901).getInt("count"));
	}

	@Test
	public void aQuantityDialogClosedByAnOutsideTouchIsRebuiltForTheNextRow() {
		// Opens the dialog on row 1, cancels it, then opens it on row 2. The dialog that is left
		// must serve row 2: it starts at 1 and setting 3 changes item 2, while item 1 keeps its
		// count of 2.
		for (int position = 1; position <= 2; position++) {
			View stock = row(position).findViewById(R.id.weshop_cart_stock);
			stock.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
			stock.performClick();
			if (position == 1)
				ShadowDialog.getLatestDialog().cancel();
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		MyRange range = dialog.findViewById(R.id.weshop_stock_range);
		assertEquals(1, range.getValue());
		range.setCount(3);
		dialog.findViewById(R.id.confirm_btn).performClick();
		waitFor(() -> ((CartItem) list.getAdapter().getItem(2)).count == 3);
		assertEquals(2, ((CartItem) list.getAdapter().getItem(1)).count);
	}

	@Test
	public void deletingRowsUpdatesTotalBadgeAndShowsTheEmptyCart() {
		// Every row is checked first, so the closing 0.00 total shows that deleted rows are taken
		// out of the total.
		cart.findViewById(R.id.cart_select_all_layout).performClick();
		// Deletes row 1 three times. After each delete the list should hold the header plus the
		// remaining products, or nothing at all once none are left. For example, left 2 gives 3
		// rows and left 0 gives 0. The cart badge count should equal left.
		for (int left = 2; left >= 0; left--) {
			row(1).findViewById(R.id.summary).performClick();
			((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			int rows = left == 0 ? 0 : left + 1;
			waitFor(() -> {
				// Each poll moves the main looper clock forward 100 ms, so that delayed UI updates
				// can run.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
				return list.getAdapter().getCount() == rows;
			});
			assertEquals(left, MyApplication.cartCount);
		}
		assertEquals("0.00", total());
		assertEquals(View.VISIBLE, cart.findViewById(R.id.cart_empty_view).getVisibility());
		assertEquals(View.GONE, cart.findViewById(R.id.cart_checkout_layout).getVisibility());
		assertEquals(null, line(903));
	}

	@Test
	public void aRowOpensItsItem() {
		// Position 2 is the second product, so the started screen carries source id "2" along with
		// the item's info.
		row(2).performClick();
		waitFor(() -> shadowOf(cart).peekNextStartedActivity() != null);
		Intent intent = shadowOf(cart).getNextStartedActivity();
		assertEquals("2", ((ActionItem) intent.getSerializableExtra("ActionItem")).sourceId);
		assertTrue(intent.hasExtra("WeShopItemInfo"));
	}
}

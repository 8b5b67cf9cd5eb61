/*
 * Walks a signed-in user from the cart screen (action type 9) through checkout to the order cart
 * screen (type 45). It checks the receiver line, totals with freight, picking a receiver,
 * submitting the order and paying it. checkout signs in, may add a default receiver with a given
 * cityId, ticks cart row 1 and presses checkout; next builds the BaseActivity that the previous
 * screen started. Tests swap single server routes with server.on, and the login string is cleared
 * after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2672211.AppTest;
import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import cn.zhui.client2672211.WeShopPayActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The order cart: limei checks out item 1 (2 × 11.00) from her cart (type 9) to the order cart (type 45). */
public class OrderCartTest extends AppTest {
	@After
	public void signOut() {
		// Clears the login so the next test does not start signed in.
		UrlConfig.loginString = "";
	}

	private static BaseActivity next(BaseActivity from) {
		// Screens start later, so the queue is polled before the intent is built into an activity.
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
	}

	/** Opens the cart, checks item 1 and checks out; with a receiver of that city when cityId is not null. */
	private BaseActivity checkout(Integer cityId) throws Exception {
		UrlConfig.loginString = server.data().login(server.data().userByName("limei"));
		// A default receiver for uid 10002; with cityId 1 the total is 30.00 (22.00 goods plus
		// 8.00 freight), and with cityId 0 it is the 22.00 goods total alone.
		if (cityId != null)
			server.data().list("receivers").put(new JSONObject().put("id", 7001).put("uid", 10002).put("receiverName", "李梅").put("mobile", "13912345678")
					.put("address", "建国路1号").put("fullAddress", "北京市 朝阳区 建国路1号").put("cityId", cityId).put("isDefault", true));
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem item = new ActionItem();
		item.type = 9;
		DialogUtil.handleAction(host, item, null);
		BaseActivity cart = next(host);
		ListView list = cart.findViewById(R.id.cart_list);
		// Draining the main looper lets the list lay out its rows before getChildAt; clicking row
		// 1's check box container ticks that item.
		shadowOf(Looper.getMainLooper()).idle();
		list.getChildAt(1).findViewById(R.id.weshop_cart_check_box_container).performClick();
		cart.findViewById(R.id.cart_checkout).performClick();
		return next(cart);
	}

	private static String text(BaseActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void checkoutOpensTheOrderCartWithReceiverAndFreight() throws Exception {
		BaseActivity order = checkout(1);
		// The receiver line joins the name and mobile of the default receiver added in checkout.
		assertEquals("收货人： 李梅  13912345678", text(order, R.id.order_cart_receiver_name));
		assertEquals("合计：￥30.00", text(order, R.id.order_cart_total));
		assertEquals(1, ((ListView) order.findViewById(R.id.order_cart_list)).getAdapter().getCount());
	}

	@Test
	public void pickingAReceiverRecalculatesTheFreight() throws Exception {
		// City 0 adds no freight, so the total is the 22.00 goods total.
		BaseActivity order = checkout(0);
		assertEquals("合计：￥22.00", text(order, R.id.order_cart_total));
		order.findViewById(R.id.order_cart_receiver).performClick();
		waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
		Intent list = shadowOf(order).getNextStartedActivity();
		// Pressing the receiver row starts the receiver list, an action of type 210.
		assertEquals(210, ((ActionItem) list.getSerializableExtra("ActionItem")).type);
		// Added to the server data with the same id and city as the ReceiverInfo handed back
		// below.
		server.data().list("receivers").put(new JSONObject().put("id", 7002).put("uid", 10002).put("cityId", 2));
		ReceiverInfo picked = new ReceiverInfo();
		picked.id = 7002;
		picked.cityId = 2;
		picked.receiverName = "王五";
		picked.mobile = "13700000000";
		picked.phoneNumber = "";
		picked.fullAddress = "上海市 浦东新区 世纪大道2号";
		// 10002 is passed as the result code; the screen shows the picked address and reprices to
		// 30.00 for city 2.
		shadowOf(order).receiveResult(list, 10002, new Intent().putExtra("ReceiverInfo", picked));
		waitFor(() -> text(order, R.id.order_cart_total).equals("合计：￥30.00"));
		assertEquals("上海市 浦东新区 世纪大道2号", text(order, R.id.order_cart_receiver_address));
	}

	@Test
	public void aFreightWithoutAFeeLeavesTheGoodsTotal() throws Exception {
		BaseActivity order = checkout(1);
		// Group 1's freight answer has state 1 and a message but no fee, so the total stays at the
		// 22.00 goods total after the receiver changes.
		server.on("/weshop/order/WsOrderCartYunfeiCalculator.aspx", r -> stub.Status.ok().put("items",
				new JSONArray().put(new JSONObject().put("groupId", 1).put("info", new JSONObject().put("state", 1).put("message", "到付")))));
		order.findViewById(R.id.order_cart_receiver).performClick();
		waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
		ReceiverInfo picked = new ReceiverInfo();
		picked.id = 7002;
		picked.cityId = 2;
		picked.receiverName = "王五";
		picked.mobile = "13700000000";
		picked.fullAddress = "上海市 浦东新区 世纪大道2号";
		shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivity(), 10002, new Intent().putExtra("ReceiverInfo", picked));
		waitFor(() -> text(order, R.id.order_cart_total).equals("合计：￥22.00"));
	}

	@Test
	public void withoutAReceiverTheFirstOneIsAdded() throws Exception {
		// With no receiver, pressing the row starts the add-receiver action, type 211, with
		// IsFirst true.
		BaseActivity order = checkout(null);
		order.findViewById(R.id.order_cart_receiver).performClick();
		Intent add = shadowOf(order).getNextStartedActivity();
		assertEquals(211, ((ActionItem) add.getSerializableExtra("ActionItem")).type);
		assertTrue(add.getBooleanExtra("IsFirst", false));
	}

	@Test
	public void submitMakesTheOrderWithTheSellerNoteAndPaysItsGoodsAndFreight() throws Exception {
		BaseActivity order = checkout(1);
		ListView groups = order.findViewById(R.id.order_cart_list);
		shadowOf(Looper.getMainLooper()).idle();
		// The last child of the first group row is the seller note field; the note holds an
		// ampersand, and the test checks that it is stored unchanged.
		ViewGroup group = (ViewGroup) groups.getChildAt(0);
		((EditText) group.getChildAt(group.getChildCount() - 1)).setText("请尽快发货 & 谢谢");
		// Submitting starts the pay screen, WeShopPayActivity.
		order.findViewById(R.id.order_cart_submit).performClick();
		waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
		Intent pay = shadowOf(order).getNextStartedActivity();
		assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
		JSONArray orders = server.data().list("orders");
		JSONObject made = orders.getJSONObject(orders.length() - 1);
		// The newest order in the server data is the one just made: its id is the TIDs extra, it
		// holds the note and the 30.00 amount, cart 901 is gone and the screen's result code is
		// 10009.
		assertEquals(String.valueOf(made.getLong("id")), pay.getStringExtra("TIDs"));
		assertEquals("请尽快发货 & 谢谢", made.getString("sellerComment"));
		assertEquals(30.0, made.getDouble("amount"), 0.001);
		assertEquals(null, server.data().find("carts", "cartId", 901));
		assertEquals(10009, shadowOf(order).getResultCode());
		WeShopPayActivity payScreen = Robolectric.buildActivity(WeShopPayActivity.class, pay).setup().get();
		org.robolectric.shadows.ShadowActivity.IntentForResult[] paylist = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
		// The pay screen starts its next screen for result later; the one-slot array lets the
		// lambda keep the found start, whose PayInfo order string must contain total_fee "30.00".
		waitFor(() -> (paylist[0] = shadowOf(payScreen).getNextStartedActivityForResult()) != null && paylist[0].intent.hasExtra("PayInfo"));
		PayInfo trade = (PayInfo) paylist[0].intent.getSerializableExtra("PayInfo");
		assertTrue(trade.orderInfo.contains("&total_fee=\"30.00\""));
	}

	@Test
	public void theActionButtonOpensItsAction() throws Exception {
		BaseActivity order = checkout(1);
		order.findViewById(R.id.order_cart_action).performClick();
		waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
		// The action button's started intent carries the ShopCartListInfo extra.
		assertTrue(shadowOf(order).getNextStartedActivity().hasExtra("ShopCartListInfo"));
	}
}

/*
 * Covers buy now, my orders and their actions, logistics, the finish screen and payment. Each is
 * opened by running an action JSON through the dispatcher from a host activity. Before each test a
 * fixture user is logged in and a fresh host is built. open builds the started BaseActivity, and
 * the view under test is its content's first child. Results of screens started for result are
 * handed back with receiveResult. startedForResult drains the started-for-result queue until a
 * start matches, since a screen may start several. Some tests swap server routes with server.on to
 * get other answers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import cn.zhui.client2672211.AppTest;
import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.PaylistActivity;
import cn.zhui.client2672211.R;
import cn.zhui.client2672211.WeShopPayActivity;
import cn.zhui.client2672211.main;
import cn.zhui.client2672211.component.MyRange;
import cn.zhui.client2672211.view.WeShopFinishView;
import cn.zhui.client2672211.view.WeShopLogisticView;
import cn.zhui.client2672211.view.WeShopMyOrderView;
import cn.zhui.client2672211.view.WeShopOrderSubmitView;

import com.alipay.android.app.sdk.AliPay;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Buy now, my orders and their actions, logistics, the finish screen and payment, opened as the app opens them. */
public class OrdersTest extends AppTest {
	private BaseActivity host;

	@Before
	public void logIn() {
		// The host is built after the login string is set.
		UrlConfig.loginString = server.data().login(server.data().userByName("zhangwei"));
		host = Robolectric.buildActivity(BaseActivity.class).setup().get();
	}

	/** Runs the action through the dispatcher and builds the BaseActivity it starts. */
	private BaseActivity open(String action) throws Exception {
		// The started screen may come later, so the queue is polled before building it.
		DialogUtil.handleAction(host, new ActionItem(new JSONObject(action)), null);
		waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
	}

	private WeShopMyOrderView openOrders() throws Exception {
		// Type 13 with FilterType=0 opens my orders; the wait ends once the adapter exists and
		// loading is over.
		WeShopMyOrderView view = (WeShopMyOrderView) open("{\"type\":13,\"actionParam\":\"FilterType=0\",\"keepHistory\":true}").content.getChildAt(0);
		waitFor(() -> WeShopMyOrderView.getAdapter(view) != null && !WeShopMyOrderView.isLoading(view));
		return view;
	}

	/** The next intent the activity started for result that passes the test (earlier starts are passed over). */
	private static Intent startedForResult(android.app.Activity activity, java.util.function.Predicate<Intent> test) {
		// The one-slot array lets the polling lambda keep a match across polls.
		Intent[] found = new Intent[1];
		waitFor(() -> {
			org.robolectric.shadows.ShadowActivity.IntentForResult next;
			// Each poll pops started intents until one passes the test; the ones that fail are
			// dropped and are lost to later calls.
			while (found[0] == null && (next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
				if (test.test(next.intent)) {
					found[0] = next.intent;
				}
			}
			return found[0] != null;
		});
		return found[0];
	}

	private static View row(WeShopMyOrderView view, int position) {
		// The adapter builds the row into a fresh FrameLayout parent, and measure with 0 specs
		// (UNSPECIFIED) sizes its children without attaching the row.
		View row = WeShopMyOrderView.getAdapter(view).getView(position, null, new FrameLayout(WeShopMyOrderView.getActivity(view)));
		row.measure(0, 0);
		return row;
	}

	@Test
	public void buyNowOpensTheOrderWithItsTotal() throws Exception {
		// An empty receivers list makes the order screen show its no-receiver text.
		server.data().root.put("receivers", new org.json.JSONArray());
		JSONObject buy = server.data().find("items", "itemId", 1).getJSONObject("itemAction");
		WeShopOrderSubmitView view = (WeShopOrderSubmitView) open(buy.toString()).content.getChildAt(0);
		assertEquals("商品1", ((TextView) view.findViewById(R.id.order_goods_name)).getText().toString());
		assertEquals(View.VISIBLE, WeShopOrderSubmitView.getNoReceiverText(view).getVisibility());
		// With no receiver the total is 21.00, 10.00 above the 11.00 the next test gets with the
		// stock receivers.
		assertEquals("¥21.00", WeShopOrderSubmitView.getTotalText(view).getText().toString());
	}

	@Test
	public void aNewQuantityIsRepricedWithFreightAndCoupon() throws Exception {
		JSONObject buy = server.data().find("items", "itemId", 1).getJSONObject("itemAction");
		WeShopOrderSubmitView view = (WeShopOrderSubmitView) open(buy.toString()).content.getChildAt(0);
		assertEquals("¥11.00", WeShopOrderSubmitView.getTotalText(view).getText().toString());
		// The quantity is set in the stock range dialog, and confirming makes the screen reprice;
		// the wait is on the quantity text.
		WeShopOrderSubmitView.getQuantityText(view).performClick();
		MyRange range = (MyRange) WeShopOrderSubmitView.getQuantityDialog(view).findViewById(R.id.weshop_stock_range);
		MyRange.getEditText(range).setText("4");
		WeShopOrderSubmitView.getQuantityDialog(view).findViewById(R.id.confirm_btn).performClick();
		waitFor(() -> "4".equals(WeShopOrderSubmitView.getQuantityText(view).getText().toString()));
		// 39.00 for quantity 4 is below 4 × 11.00 = 44.00, the total the next test gets when
		// freight is 0.00 and the coupon has no amount.
		assertEquals("¥39.00", WeShopOrderSubmitView.getTotalText(view).getText().toString());
	}

	@Test
	public void aCouponWithoutAnAmountTakesNothingOff() throws Exception {
		// The price route answers with freight 0.00 and an empty coupon item.
		server.on("/weshop/order/WsOrderPrice.aspx", r -> stub.Status.ok().put("freight", new JSONObject().put("count", 1).put("item", new JSONObject().put("amount", "0.00")))
				.put("coupon", new JSONObject().put("item", new JSONObject())));
		WeShopOrderSubmitView view = (WeShopOrderSubmitView) open(server.data().find("items", "itemId", 1).getJSONObject("itemAction").toString()).content.getChildAt(0);
		WeShopOrderSubmitView.getQuantityText(view).performClick();
		MyRange.getEditText((MyRange) WeShopOrderSubmitView.getQuantityDialog(view).findViewById(R.id.weshop_stock_range)).setText("4");
		WeShopOrderSubmitView.getQuantityDialog(view).findViewById(R.id.confirm_btn).performClick();
		waitFor(() -> "¥44.00".equals(WeShopOrderSubmitView.getTotalText(view).getText().toString()));
	}

	/** The order starts at the first receiver (20002, freight 10.00); the list's second row (20001) is free. */
	@Test
	public void theReceiverRowPicksAFreeRegionsReceiverAndReprices() throws Exception {
		// remove(0) returns the first receiver and put appends it, turning the list by one.
		server.data().list("receivers").put(server.data().list("receivers").remove(0));
		JSONObject buy = server.data().find("items", "itemId", 1).getJSONObject("itemAction");
		WeShopOrderSubmitView view = (WeShopOrderSubmitView) open(buy.toString()).content.getChildAt(0);
		assertEquals("¥21.00", WeShopOrderSubmitView.getTotalText(view).getText().toString());
		BaseActivity activity = WeShopOrderSubmitView.getHostActivity(view);
		WeShopOrderSubmitView.getReceiverLayout(view).performClick();
		// Only the start carrying a ReceiverInfo extra is the receiver list.
		Intent list = startedForResult(activity, i -> i.hasExtra("ReceiverInfo"));
		assertEquals(210, ((ActionItem) list.getSerializableExtra("ActionItem")).type);
		BaseActivity receivers = Robolectric.buildActivity(BaseActivity.class, list).setup().get();
		ListView rows = receivers.findViewById(R.id.receiver_mgt_list);
		// Clicking row 1's area sets the list screen's result, which receiveResult then hands to
		// the order screen.
		rows.getAdapter().getView(1, null, rows).findViewById(R.id.receiver_list_item_area).performClick();
		shadowOf(activity).receiveResult(list, shadowOf(receivers).getResultCode(), shadowOf(receivers).getResultIntent());
		assertEquals("北京市 北京市 朝阳区 建国路88号", WeShopOrderSubmitView.getReceiverAddressText(view).getText().toString());
		// The new receiver brings the total down to 11.00.
		waitFor(() -> "¥11.00".equals(WeShopOrderSubmitView.getTotalText(view).getText().toString()));
	}

	@Test
	public void myOrdersPageByTwentyAndGoHome() throws Exception {
		// 21 more orders for uid 10001 make the list longer than one page of 20.
		for (int i = 0; i < 21; i++) {
			server.data().list("orders").put(new JSONObject().put("id", 6000 + i).put("uid", 10001).put("sellerUid", 10002).put("status", 1).put("time", "2026-12-16 08:00")
					.put("goods", new org.json.JSONArray().put(new JSONObject().put("itemId", 1).put("num", 1))));
		}
		WeShopMyOrderView view = openOrders();
		assertEquals(20, WeShopMyOrderView.getOrders(view).size());
		assertEquals("共1件商品", ((TextView) row(view, 0).findViewById(R.id.order_count)).getText().toString());
		// onScroll with first 16, visible 5, total 21 shows the last row (16 + 5 = 21), which
		// loads the next page; 25 orders means that page added 5.
		view.onScroll(WeShopMyOrderView.getListView(view), 16, 5, 21);
		waitFor(() -> WeShopMyOrderView.getOrders(view).size() == 25);
		// The home button starts main.
		view.findViewById(R.id.my_order_home).performClick();
		assertEquals(main.class.getName(), shadowOf(WeShopMyOrderView.getActivity(view)).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aFailedOrderPageEndsTheLoadingAndSaysWhy() throws Exception {
		// The order list route fails with a message; the alert shows that message and loading
		// ends.
		server.on("/weshop/order/WsOrderList.aspx", r -> stub.Status.fail("订单服务维护中"));
		WeShopMyOrderView view = (WeShopMyOrderView) open("{\"type\":13,\"actionParam\":\"FilterType=0\",\"keepHistory\":true}").content.getChildAt(0);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("订单服务维护中", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertTrue(!WeShopMyOrderView.isLoading(view));
	}

	@Test
	public void theSecondActionIsConfirmedAndItsResultReloads() throws Exception {
		WeShopMyOrderView view = openOrders();
		BaseActivity activity = WeShopMyOrderView.getActivity(view);
		// Row 0's second action asks first; confirming starts the pay screen for order 5004 and
		// seller 10002.
		row(view, 0).findViewById(R.id.order_second_action).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent pay = startedForResult(activity, i -> i.getComponent().getClassName().equals(WeShopPayActivity.class.getName()));
		assertEquals(5004L, pay.getLongExtra("TID", 0));
		assertEquals(10002L, pay.getLongExtra("toUID", 0));
		// Order 5004 gets status 1 on the server before the result returns, so the reload shows it
		// in row 0 with the new status.
		server.data().find("orders", "id", 5004).put("status", 1);
		// The pay intent's own ResultCode extra is used as the result code.
		shadowOf(activity).receiveResult(pay, pay.getIntExtra("ResultCode", 0), null);
		waitFor(() -> WeShopMyOrderView.getOrders(view).size() == 4 && !WeShopMyOrderView.isLoading(view));
		assertEquals("待发货", ((TextView) row(view, 0).findViewById(R.id.order_status)).getText().toString());
	}

	@Test
	public void logisticsShowTheTimelineByDay() throws Exception {
		// Type 11 with OID 5002 opens logistics: 4 timeline entries and 2 order rows.
		WeShopLogisticView view = (WeShopLogisticView) open("{\"type\":11,\"actionParam\":\"&OID=5002\",\"keepHistory\":true}").content.getChildAt(0);
		waitFor(() -> WeShopLogisticView.getAdapter(view).getCount() == 4);
		assertEquals(2, WeShopLogisticView.getOrderListLayout(view).getChildCount());
		LogisticEntry newest = (LogisticEntry) WeShopLogisticView.getAdapter(view).getItem(0);
		LogisticEntry next = (LogisticEntry) WeShopLogisticView.getAdapter(view).getItem(1);
		// The expected labels depend on the clock: the newest entry is labelled today or
		// yesterday, and the next has no label when it shares the newest entry's date.
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		assertEquals(newest.time.startsWith(today) ? "今天" : "昨天", newest.dateLabel);
		assertEquals(newest.time.substring(0, 10).equals(next.time.substring(0, 10)) ? "" : "昨天", next.dateLabel);
		// Elapsed time reads 0 days 1 hour.
		assertEquals("已过去0天1小时", WeShopLogisticView.getElapsedTimeView(view).getText().toString());
	}

	/** Entries of today, yesterday, a week ago, the previous month's last day and two days a week apart two months back. */
	@Test
	public void logisticsLabelEachDayByItsDayOfMonth() throws Exception {
		// The first entry is now itself; the others are at noon on earlier days, so rounding to
		// hours keeps them on their day.
		java.time.LocalDateTime noon = java.time.LocalDate.now().atTime(12, 0);
		// withDayOfMonth(1).minusDays(1) is the previous month's last day; the two entries two
		// months back are a week apart, on the 20th and the 13th.
		java.time.LocalDateTime[] days = { java.time.LocalDateTime.now(), noon.minusDays(1), noon.minusDays(7), noon.withDayOfMonth(1).minusDays(1),
				noon.minusMonths(2).withDayOfMonth(20), noon.minusMonths(2).withDayOfMonth(13) };
		org.json.JSONArray tracking = new org.json.JSONArray();
		// Each entry is sent as whole hours before now, rounded from minutes; yesterday's noon
		// seen at 15:30 today is 27.5 hours, rounded to 28.
		for (java.time.LocalDateTime day : days)
			tracking.put(new JSONObject().put("hoursAgo", Math.round(java.time.Duration.between(day, java.time.LocalDateTime.now()).toMinutes() / 60.0)).put("description", "在途"));
		server.data().find("orders", "id", 5002).put("tracking", tracking);
		WeShopLogisticView view = (WeShopLogisticView) open("{\"type\":11,\"actionParam\":\"&OID=5002\",\"keepHistory\":true}").content.getChildAt(0);
		waitFor(() -> WeShopLogisticView.getAdapter(view).getCount() == days.length);
		String today = java.time.LocalDate.now().toString(), yesterday = java.time.LocalDate.now().minusDays(1).toString(), last = null;
		for (int i = 0; i < days.length; i++) {
			String day = ((LogisticEntry) WeShopLogisticView.getAdapter(view).getItem(i)).time.substring(0, 10);
			// The expected label is empty when the day repeats the previous entry's, the today or
			// yesterday word for those days, and otherwise the MM-dd part taken from index 5 of
			// yyyy-MM-dd.
			assertEquals(day.equals(last) ? "" : day.equals(today) ? "今天" : day.equals(yesterday) ? "昨天" : day.substring(5), ((LogisticEntry) WeShopLogisticView.getAdapter(view).getItem(i)).dateLabel);
			last = day;
		}
	}

	@Test
	public void theFinishScreenOpensMyOrdersFollowsGoesHomeAndBackGivesResult1() throws Exception {
		// Type 200003 opens the finish screen for target 10002.
		WeShopFinishView view = (WeShopFinishView) open("{\"type\":200003,\"targetId\":10002}").content.getChildAt(0);
		BaseActivity activity = WeShopFinishView.getHostActivity(view);
		view.findViewById(R.id.finish_my_orders).performClick();
		// My orders is started for result with an ActionItem of type 232 and FilterType=0.
		Intent orders = startedForResult(activity, i -> i.getSerializableExtra("ActionItem") != null && ((ActionItem) i.getSerializableExtra("ActionItem")).type == 232);
		assertEquals("FilterType=0", ((ActionItem) orders.getSerializableExtra("ActionItem")).actionParam);
		view.findViewById(R.id.finish_follow).performClick();
		waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
		// Following stores 10002 under the logged-in uid 10001 in the server's follows object.
		assertEquals("10002", server.data().object("follows").getJSONArray("10001").getString(0));
		view.findViewById(R.id.finish_home).performClick();
		Intent home;
		// Skips started intents until the one for main; home is null if none was started.
		while ((home = shadowOf(activity).getNextStartedActivity()) != null && !home.getComponent().getClassName().equals(main.class.getName())) {
		}
		assertTrue(home != null);
		// A full back press, down then up, finishes the screen with result code 1.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
		assertEquals(1, shadowOf(activity).getResultCode());
	}

	/** PayTask opens the pay screen, which pays the trade in PaylistActivity. */
	private PaylistActivity pay() throws Exception {
		// Type 12 with TID and toUID starts the pay screen for result, which in turn starts
		// PaylistActivity for result.
		DialogUtil.handleAction(host, new ActionItem(new JSONObject("{\"type\":12,\"actionParam\":\"&TID=5004&toUID=10002\"}")), null);
		waitFor(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
		WeShopPayActivity payScreen = Robolectric.buildActivity(WeShopPayActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
		waitFor(() -> shadowOf(payScreen).peekNextStartedActivityForResult() != null);
		return Robolectric.buildActivity(PaylistActivity.class, shadowOf(payScreen).getNextStartedActivityForResult().intent).setup().get();
	}

	@Test
	public void aPaidTradeReturnsTheOrdersResultCode() throws Exception {
		// With the payment library set to paid, the paylist screen finishes with result code
		// 60235.
		AliPay.setPaid(true);
		PaylistActivity paylist = pay();
		waitFor(paylist::isFinishing);
		assertEquals(60235, shadowOf(paylist).getResultCode());
	}

	@Test
	public void anUnpaidTradeShowsAlipaysReason() throws Exception {
		// setPaid is not called in this test; the alert shows the payment library's reason and the
		// screen stays open.
		PaylistActivity paylist = pay();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("您已取消支付", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertTrue(!paylist.isFinishing());
	}
}

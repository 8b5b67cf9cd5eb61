/*
 * Robolectric tests of phone login, the user centre and the personal centre, each reached through
 * DialogUtil.handleAction or the login check, against the stub server that AppTest starts. Helpers
 * sign a user in by writing the server's login string into UrlConfig, dispatch an action from a
 * fresh BaseActivity, and pump the main looper until the started intent shows up. signOut clears
 * the static login and URL fields after each test, so every test starts signed out.
 */
package cn.zhui.client2672211;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2672211.view.WeShopMyOrderView;
import cn.zhui.client2672211.view.WeShopPersonalCenterView;
import unnamed.ActionItem;
import unnamed.DensityUtil;
import unnamed.DialogUtil;
import unnamed.PersonalCenterAdapter;
import unnamed.UrlConfig;

/** Phone login, user centre and personal centre against the server stand-in, opened the way the app opens them. */
public class AccountTest extends AppTest {
	/**
	 * These fields are static and outlive a test, so each is reset here to the signed-out state.
	 */
	@After
	public void signOut() {
		UrlConfig.loginString = "";
		MyApplication.loggedIn = false;
		MyApplication.currentUser = null;
		MyApplication.primaryUrl = null;
		MyApplication.secondaryUrl = null;
	}

	private void signIn(String userName) {
		// Has the stub server log the named user in and stores the returned string as the app's
		// login string, so no login screen is needed.
		UrlConfig.loginString = server.data().login(server.data().userByName(userName));
	}

	/** The intent that the dispatcher starts for the action, once its load task is done. */
	private static Intent dispatch(ActionItem item) {
		// setup() takes the host through create, start and resume, so it can start activities.
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		DialogUtil.handleAction(host, item, null);
		// The load task finishes on a background thread and starts the activity in onPostExecute,
		// so the intent only appears after the looper has run.
		return next(host);
	}

	private static Intent next(Activity activity) {
		Intent[] next = new Intent[1];
		// The one-element array lets the lambda hand the intent out; getNextStartedActivity takes
		// it off the queue, so each started intent is returned once.
		waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return next[0];
	}

	/** The screen that the activity started for result 60234. */
	private static Intent forResult(Activity activity) {
		ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
		// Waits for a start with request code 60234, the code UserInfoLoadTask uses for target 1;
		// for-result starts with another code are taken off the queue and passed over.
		waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivityForResult()) != null && started[0].requestCode == 60234);
		return started[0].intent;
	}

	private static ActionItem item(int type, String url) {
		ActionItem item = new ActionItem();
		item.type = type;
		item.url = url;
		return item;
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private BaseActivity phoneLogin() {
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		// With nobody signed in checkLogin returns false, shows the login toast and starts the
		// login screen, which is then built from that intent.
		assertFalse(DensityUtil.checkLogin(host));
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
	}

	@Test
	public void theLoginGateOpensThePhoneLoginWhichSendsACodeAndSignsIn() throws Exception {
		BaseActivity login = phoneLogin();
		EditText phone = (EditText) login.findViewById(R.id.weshop_login_phone);
		View send = login.findViewById(R.id.weshop_login_send);
		// Checks run in order: an empty number, then a 10-digit one, then an 11-digit number
		// starting with 2, which is answered by an alert dialog instead of a toast.
		send.performClick();
		assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
		phone.setText("1380013800");
		send.performClick();
		assertEquals("手机号码必须为11位数字", ShadowToast.getTextOfLatestToast());
		phone.setText("23800138000");
		send.performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("手机号码格式不正确", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		phone.setText("13800138000");
		send.performClick();
		// A valid number disables the send button and turns its text into a countdown, while the
		// server stores a code for that number.
		assertFalse(send.isEnabled());
		waitFor(() -> text(login, R.id.weshop_login_send).endsWith("秒后重新获取"));
		waitFor(() -> server.data().object("phoneCodes").has("13800138000"));
		((EditText) login.findViewById(R.id.weshop_login_code)).setText("x");
		login.findViewById(R.id.weshop_login_button).performClick();
		waitFor(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		((EditText) login.findViewById(R.id.weshop_login_code)).setText(server.data().object("phoneCodes").getString("13800138000"));
		login.findViewById(R.id.weshop_login_button).performClick();
		// Success finishes the login activity; the signed-in user is then 10001 and the login
		// string is that user's loginstr.
		waitFor(login::isFinishing);
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		assertEquals(10001, MyApplication.currentUser.uid);
		assertEquals(server.data().userByName("zhangwei").loginstr, UrlConfig.loginString);
		assertTrue(DensityUtil.checkLogin(login));
	}

	@Test
	public void theLoginLinksOpenTheEntrysPagesOnceTheLauncherLoadedIt() {
		BaseActivity login = phoneLogin();
		// Before the launcher has run, the primary link has no URL and only shows a toast.
		login.findViewById(R.id.weshop_login_primary).performClick();
		assertEquals("链接未设置", ShadowToast.getTextOfLatestToast());
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("cn.zhui.client2672211");
		// The test expects that opening the launch activity lets the link URLs get set; the wait
		// ends when the menu bar title is present.
		main start = Robolectric.buildActivity(main.class, launch).setup().get();
		waitFor(() -> start.findViewById(R.id.menubar_bar_title) != null);
		login.findViewById(R.id.weshop_login_primary).performClick();
		// Each link then starts a web screen whose WebUrl is the server's order query or
		// more-orders page.
		assertEquals(server.url() + "/web/OrderQuery.aspx", shadowOf(login).getNextStartedActivity().getStringExtra("WebUrl"));
		login.findViewById(R.id.weshop_login_secondary).performClick();
		assertEquals(server.url() + "/web/MoreOrders.aspx", shadowOf(login).getNextStartedActivity().getStringExtra("WebUrl"));
	}

	private BaseActivity userCentre() {
		signIn("zhangwei");
		// Action type 5 with no URL opens the user centre; the started intent must carry the
		// UserInfo extra that the load task adds.
		Intent intent = dispatch(item(5, null));
		assertTrue(intent.hasExtra("UserInfo"));
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	@Test
	public void theUserCentreShowsTheUserAndAnimatesTheProgress() {
		BaseActivity centre = userCentre();
		assertEquals("张伟", text(centre, R.id.user_info_name));
		ProgressBar progress = (ProgressBar) centre.findViewById(R.id.user_info_progress);
		// Progress is animated, so the test waits until it reaches 65.
		waitFor(() -> progress.getProgress() == 65);
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		// A target of -1 with a container makes the load task add a WeShopUserInfoView into
		// host.content instead of starting an activity.
		DialogUtil.handleAction(host, item(5, null), null, -1, host.content, new RelativeLayout.LayoutParams(-1, -1));
		waitFor(() -> host.content.getChildCount() == 1);
		assertEquals("张伟", text(host, R.id.user_info_name));
	}

	@Test
	public void theUserCentreOfNobodySignedInShowsTheServersMessage() {
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		// With nobody signed in the server answers with a failed status; the load task shows its
		// message in an alert and starts nothing.
		DialogUtil.handleAction(host, item(5, null), null);
		waitFor(() -> "请先登录".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		assertEquals(null, shadowOf(host).getNextStartedActivity());
	}

	/** Each button (待付款, 待发货, 待收货, 待评价, 退款/售后) opens my orders of that state; a done order already evaluated (5005) is not listed under 待评价. */
	@Test
	public void theOrderShortcutsOpenTheOrdersTheirLabelsName() throws Exception {
		BaseActivity centre = userCentre();
		// Copies order 5001 as order 5005 and records an evaluation of it by user 10001, so the
		// fourth shortcut must leave 5005 out and still show one done order.
		server.data().list("orders").put(new JSONObject(server.data().find("orders", "id", 5001).toString()).put("id", 5005));
		server.data().list("evaluations").put(new JSONObject().put("orderId", 5005).put("uid", 10001));
		int[] buttons = { R.id.user_info_filter1, R.id.user_info_filter2, R.id.user_info_filter3, R.id.user_info_filter4, R.id.user_info_filter5 };
		// Expected statuses per button, each followed by the space the loop adds; the last
		// shortcut lists no rows.
		String[] shown = { "待付款 ", "待发货 ", "已发货 ", "已完成 ", "" };
		for (int i = 0; i < buttons.length; i++) {
			centre.findViewById(buttons[i]).performClick();
			// Each shortcut starts my orders for result 60234; the orders view is the first child
			// of the new activity's content.
			WeShopMyOrderView orders = (WeShopMyOrderView) Robolectric.buildActivity(BaseActivity.class, forResult(centre)).setup().get().content.getChildAt(0);
			// The loading footer goes GONE once the page has loaded, so the rows are then ready to
			// read.
			waitFor(() -> WeShopMyOrderView.getLoadingFooter(orders).getVisibility() == View.GONE);
			ListView list = WeShopMyOrderView.getListView(orders);
			String statuses = "";
			// Stops one row short of the adapter's count, so the final row is not read as an
			// order.
			for (int row = 0; list.getAdapter() != null && row < list.getAdapter().getCount() - 1; row++) {
				statuses += ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.order_status)).getText() + " ";
			}
			assertEquals(shown[i], statuses);
		}
	}

	@Test
	public void theSettingsRowOpensTheOptionListForResultWithoutAccountManagementWhereHidden() {
		// Runs for two users; only the first is expected to see a row with item id 6 in the
		// options list.
		for (String user : new String[] { "zhangwei", "limei" }) {
			signIn(user);
			BaseActivity centre = Robolectric.buildActivity(BaseActivity.class, dispatch(item(5, null))).setup().get();
			centre.findViewById(R.id.user_info_settings).performClick();
			org.robolectric.shadows.ShadowActivity.IntentForResult options = shadowOf(centre).getNextStartedActivityForResult();
			// The for-result start is also queued as a plain started activity, and both must be
			// the same intent.
			assertEquals(options.intent, shadowOf(centre).getNextStartedActivity());
			assertEquals(60234, options.requestCode);
			assertTrue(options.intent.getBooleanExtra("isFromUserInfo", false));
			android.widget.ListAdapter rows = Robolectric.buildActivity(OptionListActivity.class, options.intent).setup().get().listView.getAdapter();
			boolean accountRow = false;
			for (int i = 0; i < rows.getCount(); i++) {
				accountRow |= rows.getItemId(i) == 6;
			}
			assertEquals(user.equals("zhangwei"), accountRow);
		}
	}

	@Test
	public void theHomePageButtonOpensTheUsersPersonPage() {
		BaseActivity centre = userCentre();
		centre.findViewById(R.id.user_info_homepage).performClick();
		// peek leaves the intent queued so the next line can take it.
		waitFor(() -> shadowOf(centre).peekNextStartedActivity() != null);
		BaseActivity home = Robolectric.buildActivity(BaseActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
		assertTrue(home.content.getChildAt(0) instanceof cn.zhui.client2672211.view.PersonDetailPageView);
	}

	@Test
	public void theUsersActionOpensTheServersScreenForResult() {
		BaseActivity centre = userCentre();
		centre.findViewById(R.id.user_info_action).performClick();
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, forResult(centre)).setup().get();
		// The server's rows sit in the first child of the screen's first content child; three are
		// expected.
		ViewGroup rows = (ViewGroup) ((ViewGroup) screen.content.getChildAt(0)).getChildAt(0);
		assertEquals(3, rows.getChildCount());
		assertEquals("专属客服：400-800-1234", ((TextView) rows.getChildAt(0)).getText().toString());
	}

	private ActivityController<BaseActivity> personalCentre() {
		signIn("zhangwei");
		// Action type 15 with the personal centre page URL opens the personal centre; the
		// controller is returned so a test can pause and resume it.
		Intent intent = dispatch(item(15, server.url() + "/weshop/user/WsPersonalCenter.aspx?pc=1"));
		return Robolectric.buildActivity(BaseActivity.class, intent).setup();
	}

	private static WeShopPersonalCenterView view(Activity a) {
		// The personal centre view is the first child that the activity puts into base_content.
		return (WeShopPersonalCenterView) ((ViewGroup) a.findViewById(R.id.base_content)).getChildAt(0);
	}

	/** The titles of the grid's cells as its list shows them. */
	private static java.util.List<String> cells(ListView list) {
		java.util.List<String> titles = new java.util.ArrayList<>();
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			// Each list row is a ViewGroup of TextView cells; their texts are collected row by
			// row, left to right.
			ViewGroup row = (ViewGroup) list.getAdapter().getView(i, null, list);
			for (int j = 0; j < row.getChildCount(); j++) {
				titles.add(((TextView) row.getChildAt(j)).getText().toString());
			}
		}
		return titles;
	}

	private static JSONObject entry(String title) throws Exception {
		// Every added grid entry carries an action of type 5, so tapping one opens the user
		// centre.
		return new JSONObject().put("title", title).put("action", new JSONObject().put("type", 5).put("title", title));
	}

	@Test
	public void theGridShowsTheHeaderPagesKeepingEveryEntryAndReloadsAfterATap() throws Exception {
		JSONArray grid = server.data().object("personalCenter").getJSONArray("grid");
		// Adds 18 one-entry sections and one three-entry section, 21 entries; with the grid's own
		// entries the test expects 26 cells, 23 on the first page and 3 more after scrolling.
		for (int i = 0; i < 18; i++) {
			grid.put(new JSONObject().put("content", new JSONObject().put("entries", new JSONArray().put(entry("功能" + i)))));
		}
		grid.put(new JSONObject().put("content", new JSONObject().put("entries", new JSONArray().put(entry("甲")).put(entry("乙")).put(entry("丙")))));
		ActivityController<BaseActivity> controller = personalCentre();
		BaseActivity centre = controller.get();
		WeShopPersonalCenterView.PageListView list = WeShopPersonalCenterView.getListView(view(centre));
		waitFor(() -> cells(list).size() == 23);
		assertEquals("张伟", text(centre, R.id.pc_name));
		assertEquals("积分 120", text(centre, R.id.pc_points));
		assertEquals(View.VISIBLE, centre.findViewById(R.id.pc_vip).getVisibility());
		assertEquals(View.GONE, centre.findViewById(R.id.pc_loading).getVisibility());
		// Selecting the last row loads the next page, which ends with the last section's third
		// entry and sets isLastPage.
		list.setSelection(list.getCount() - 1);
		waitFor(() -> cells(list).size() == 26);
		assertEquals("丙", cells(list).get(25));
		assertTrue(list.isLastPage);
		// Changes the first entry on the server only; the list shows it after the centre reloads.
		grid.getJSONObject(0).getJSONObject("content").getJSONArray("entries").put(0, entry("新功能"));
		View row = list.getAdapter().getView(0, null, list);
		((ViewGroup) row).getChildAt(0).performClick();
		assertTrue(next(centre).hasExtra("UserInfo"));
		// Pausing and resuming reloads the grid, which must show the changed first cell and still
		// all 26 cells.
		controller.pause().resume();
		waitFor(() -> "新功能".equals(cells(list).get(0)));
		waitFor(() -> cells(list).size() == 26);
	}

	@Test
	public void theGoodsTabsListTwentyAPageAndDropGoodsWithoutPicture() throws Exception {
		JSONArray favourites = server.data().object("personalCenter").getJSONObject("lists").getJSONArray("3");
		for (int i = 0; i < 21; i++) {
			favourites.put(new JSONObject().put("goods", new JSONObject().put("picture", "/img/goods/x.png").put("title", "商品" + i).put("price", "1.00")));
		}
		BaseActivity centre = personalCentre().get();
		WeShopPersonalCenterView v = view(centre);
		WeShopPersonalCenterView.PageListView list = WeShopPersonalCenterView.getListView(v);
		waitFor(() -> WeShopPersonalCenterView.getGridAdapter(v) != null);
		centre.findViewById(R.id.pc_tab_list4).performClick();
		waitFor(() -> list.getAdapter() instanceof PersonalCenterAdapter);
		// Tab 4 shows 2 rows from the server's list 4.
		assertEquals(2, list.getAdapter().getCount());
		centre.findViewById(R.id.pc_tab_list3).performClick();
		// The first page of goods holds 20 rows; selecting row 19 loads the next page, which ends
		// at 23 rows and sets isLastPage.
		waitFor(() -> list.getAdapter().getCount() == 20);
		list.setSelection(19);
		waitFor(() -> list.getAdapter().getCount() == 23);
		assertTrue(list.isLastPage);
		// Emptying list 4 on the server makes the next tap show the empty view and hide the list.
		server.data().object("personalCenter").getJSONObject("lists").put("4", new JSONArray());
		centre.findViewById(R.id.pc_tab_list4).performClick();
		waitFor(() -> centre.findViewById(R.id.pc_empty).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, list.getVisibility());
	}

	@Test
	public void aFailedTabLoadClosesTheProgressAndShowsTheMessage() {
		BaseActivity centre = personalCentre().get();
		WeShopPersonalCenterView v = view(centre);
		waitFor(() -> WeShopPersonalCenterView.getGridAdapter(v) != null);
		// From here every personal centre request gets a failed status with this message.
		server.on("/weshop/user/WsPersonalCenter.aspx", r -> stub.Status.fail("记录暂不可用"));
		for (int tab : new int[] { R.id.pc_tab_list4, R.id.pc_tab_list3, R.id.pc_tab_grid }) {
			// The last dialog is kept so the wait needs a new one; each tab tap must close the
			// loading dialog and show the failure message.
			android.app.Dialog before = ShadowAlertDialog.getLatestAlertDialog();
			centre.findViewById(tab).performClick();
			waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before && !WeShopPersonalCenterView.getLoadingDialog(v).isShowing()
					&& "记录暂不可用".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		}
	}

	@Test
	public void signingInShowsTheNewCount() throws Exception {
		BaseActivity centre = personalCentre().get();
		// The count starts at 4 from the server data; signing in changes the button text and
		// raises the count to 5, on screen and in account 10001 on the server.
		waitFor(() -> text(centre, R.id.pc_sign_count).equals("累计签到 4"));
		centre.findViewById(R.id.pc_sign_button).performClick();
		waitFor(() -> text(centre, R.id.pc_sign_button).equals("已签到"));
		assertEquals("累计签到 5", text(centre, R.id.pc_sign_count));
		assertEquals(5, server.data().object("accounts").getJSONObject("10001").getInt("signCount"));
	}
}

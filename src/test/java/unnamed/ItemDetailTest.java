/*
 * Opens item detail pages the way the app does. open() dispatches an ActionItem from a shared host
 * BaseActivity, waits for the started intent and builds that screen. It keeps the controller in
 * `opened` so a test can take the screen through pause, stop and destroy. openItem uses type 8
 * with the item id as source id. Tests tap views by id and check the stub server's data lists.
 * Login lives in the statics UrlConfig.loginString and MyApplication.loggedIn, which signOut
 * clears. The last two tests build the commodity page straight from a PageInfo and drive its load,
 * error and retry paths.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zhui.client2672211.AppTest;
import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.MyApplication;
import cn.zhui.client2672211.R;
import cn.zhui.client2672211.component.PictureGallery;
import cn.zhui.client2672211.component.QuantityPicker;
import cn.zhui.client2672211.view.CommodityDetailPageView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stub.Data;
import stub.Status;

/** The item detail page's actions, opened through the dispatcher against the server stand-in, and the commodity page. */
public class ItemDetailTest extends AppTest {
	/**
	 * Created on the first open() and reused, so every screen opened in one test comes from the
	 * same host's queue of started intents.
	 */
	private BaseActivity host;
	/**
	 * Controller of the most recently opened screen, so closingTheItemStopsItsPictureStepping can
	 * destroy it.
	 */
	private org.robolectric.android.controller.ActivityController<BaseActivity> opened;

	@After
	public void signOut() {
		UrlConfig.loginString = "";
		MyApplication.loggedIn = false;
	}

	/**
	 * Sets only the login string; tests that need MyApplication.loggedIn wait for it after a page
	 * opens.
	 */
	private Data.User signIn() {
		Data.User u = server.data().userByName("zhangwei");
		UrlConfig.loginString = server.data().login(u);
		return u;
	}

	/** Opens the action from a screen as the app does, and returns the screen it started. */
	private BaseActivity open(ActionItem item) {
		if (host == null)
			host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		DialogUtil.handleAction(host, item, null);
		// The dispatcher may start the screen only after a load finishes, so the next intent is
		// polled for rather than read at once.
		waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
		opened = Robolectric.buildActivity(BaseActivity.class, shadowOf(host).getNextStartedActivity()).setup();
		return opened.get();
	}

	private BaseActivity openItem(String id) {
		ActionItem item = new ActionItem();
		item.type = 8;
		item.sourceId = id;
		item.keepHistory = true;
		return open(item);
	}

	private static String text(BaseActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void anItemOpensWithItsCartBadgeAndLoginCheck() throws Exception {
		Data.User u = signIn();
		// A cart entry for item 2, so the badge on item 1's page must show 1.
		server.data().list("carts").put(new JSONObject().put("uid", u.uid).put("itemId", 2));
		BaseActivity page = openItem("1");
		assertEquals("商品1", text(page, R.id.weshop_detail_title));
		assertEquals("追店旗舰店", text(page, R.id.weshop_detail_shop));
		// The badge shows only once the login check has run, so both conditions are awaited.
		waitFor(() -> MyApplication.loggedIn && page.findViewById(R.id.weshop_detail_cart_count).getVisibility() == View.VISIBLE);
		assertEquals("1", text(page, R.id.weshop_detail_cart_count));
		assertEquals("张伟", MyApplication.userName);
	}

	@Test
	public void picturesStepOnTheirOwnAndOpenTheDetailPictures() {
		BaseActivity page = openItem("1");
		PictureGallery gallery = page.findViewById(R.id.weshop_detail_gallery);
		assertEquals(3, gallery.getCount());
		// The gallery holds three pictures and must step from position 0 to 1 without any input.
		waitFor(() -> gallery.getSelectedItemPosition() == 1);
		page.findViewById(R.id.weshop_detail_pictures).performClick();
		Intent intent = shadowOf(page).getNextStartedActivity();
		assertEquals(200002, ((ActionItem) intent.getSerializableExtra("ActionItem")).type);
		BaseActivity pictures = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		ScrollView scroll = (ScrollView) pictures.content.getChildAt(0);
		// The pictures screen is a ScrollView whose single child holds the item's two detail
		// pictures.
		assertEquals(2, ((android.view.ViewGroup) scroll.getChildAt(0)).getChildCount());
	}

	/**
	 * Finds the threads whose current stack contains an AutoScrollRunnable frame, matching by
	 * class name.
	 */
	private static java.util.Set<Thread> steppers() {
		java.util.Set<Thread> found = new java.util.HashSet<>();
		Thread.getAllStackTraces().forEach((t, stack) -> {
			if (java.util.Arrays.stream(stack).anyMatch(e -> e.getClassName().equals(AutoScrollRunnable.class.getName())))
				found.add(t);
		});
		return found;
	}

	@Test
	public void closingTheItemStopsItsPictureStepping() {
		// Threads from earlier tests may still be stepping, so they are recorded first and
		// subtracted later.
		java.util.Set<Thread> before = steppers();
		openItem("1");
		// Waits until at least one stepper thread not seen before has appeared.
		waitFor(() -> !before.containsAll(steppers()));
		java.util.Set<Thread> mine = steppers();
		mine.removeAll(before);
		// Destroying the page must end every stepper thread that opening it started.
		opened.pause().stop().destroy();
		waitFor(() -> mine.stream().noneMatch(Thread::isAlive));
	}

	@Test
	public void theArrowOpensThePanelAndTabsSwitchSections() {
		BaseActivity page = openItem("1");
		View panel = page.findViewById(R.id.weshop_detail_panel);
		// The panel starts invisible, and the arrow makes it visible.
		assertEquals(View.INVISIBLE, panel.getVisibility());
		page.findViewById(R.id.weshop_detail_arrow).performClick();
		assertEquals(View.VISIBLE, panel.getVisibility());
		page.findViewById(R.id.weshop_detail_tab1).performClick();
		assertEquals(View.VISIBLE, page.findViewById(R.id.weshop_detail_links).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.weshop_detail_comments).getVisibility());
		// The first tap on tab2 shows the shop panel and a second tap on the same tab shows the
		// comments.
		page.findViewById(R.id.weshop_detail_tab2).performClick();
		assertEquals(View.VISIBLE, page.findViewById(R.id.weshop_detail_shop_panel).getVisibility());
		page.findViewById(R.id.weshop_detail_tab2).performClick();
		assertEquals(View.VISIBLE, page.findViewById(R.id.weshop_detail_comments).getVisibility());
		// A touch-down on the page must make the popup touchable again after it was set
		// untouchable.
		page.popup.setTouchable(false);
		page.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertTrue(page.popup.isTouchable());
	}

	@Test
	public void theQuantitySetsThePrice() {
		BaseActivity page = openItem("1");
		// Unit price 11.00; with quantity 3 the shown price becomes 3 × 11.00 = ￥33.00.
		assertEquals("￥11.00", text(page, R.id.weshop_detail_price));
		((QuantityPicker) page.findViewById(R.id.weshop_detail_quantity)).setValue(3);
		assertEquals("￥33.00", text(page, R.id.weshop_detail_price));
	}

	@Test
	public void onlyASignedInUserRunsTheItemsAction() throws Exception {
		// Item 1's own action is rewritten to open item 2, so the buy button's target can be
		// recognised.
		server.data().find("items", "itemId", 1).getJSONObject("itemAction").put("type", 8).put("sourceId", "2");
		BaseActivity page = openItem("1");
		// Signed out, buy shows the login_required toast and starts only the phone login screen;
		// the null check proves nothing else was started.
		page.findViewById(R.id.weshop_detail_buy).performClick();
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_required), ShadowToast.getTextOfLatestToast());
		assertTrue(shadowOf(page).getNextStartedActivity().hasExtra("PhoneLogin"));
		assertEquals(null, shadowOf(page).peekNextStartedActivity());
		signIn();
		// The page is opened again after signing in, because the first one checked the login while
		// signed out.
		page = openItem("1");
		BaseActivity detail = page;
		waitFor(() -> MyApplication.loggedIn);
		detail.findViewById(R.id.weshop_detail_buy).performClick();
		waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
		// Buy now starts a screen carrying item 2 as its WeShopItemInfo.
		assertEquals(2, ((ItemDetail) shadowOf(detail).getNextStartedActivity().getSerializableExtra("WeShopItemInfo")).item.itemId);
	}

	@Test
	public void theFavouriteTogglesAndItsCountFollowsTheServer() throws Exception {
		Data.User u = signIn();
		BaseActivity page = openItem("1");
		waitFor(() -> MyApplication.loggedIn);
		GridView grid = page.findViewById(R.id.weshop_detail_favorite_grid);
		// The count starts at 1. The tap raises it to 2 and puts the signed-in user first in the
		// avatar grid.
		assertEquals("1人收藏", text(page, R.id.weshop_detail_favorite_count));
		page.findViewById(R.id.weshop_detail_favorite_icon).performClick();
		waitFor(() -> text(page, R.id.weshop_detail_favorite_count).equals("2人收藏"));
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals(u.uid, ((UserAvatar) grid.getAdapter().getItem(0)).uid);
		// The stored favourite is removed on the server, so the next tap's unfavourite fails. The
		// server's message is toasted and the count stays at 2.
		server.data().list("favorites").remove(server.data().list("favorites").length() - 1);
		page.findViewById(R.id.weshop_detail_favorite_icon).performClick();
		waitFor(() -> "没有收藏这件商品".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("2人收藏", text(page, R.id.weshop_detail_favorite_count));
		BaseActivity many = openItem("2");
		// Item 2 has more favourites than the grid shows: six avatars are listed and the more view
		// is visible.
		assertEquals(6, ((GridView) many.findViewById(R.id.weshop_detail_favorite_grid)).getAdapter().getCount());
		assertEquals(View.VISIBLE, many.findViewById(R.id.weshop_detail_favorite_more).getVisibility());
	}

	@Test
	public void theShareButtonSharesTheItem() {
		BaseActivity page = openItem("1");
		page.findViewById(R.id.weshop_detail_share).performClick();
		Intent share = shadowOf(page).getNextStartedActivity();
		assertEquals(cn.zhui.client2672211.ShareActivity.class.getName(), share.getComponent().getClassName());
		assertEquals("商品1", share.getStringExtra("Title"));
	}

	@Test
	public void aPromoLinkOpensItsItemAndContactNeedsLogin() {
		BaseActivity page = openItem("1");
		// Contact needs login: signed out, it toasts login_required and starts the phone login
		// screen.
		page.findViewById(R.id.weshop_detail_contact).performClick();
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_required), ShadowToast.getTextOfLatestToast());
		assertTrue(shadowOf(page).getNextStartedActivity().hasExtra("PhoneLogin"));
		assertEquals("商品2", text(page, R.id.weshop_detail_link1));
		// The first promo link names item 2, and tapping it opens item 2's page.
		page.findViewById(R.id.weshop_detail_link1).performClick();
		waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
		BaseActivity second = Robolectric.buildActivity(BaseActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
		assertEquals("商品2", text(second, R.id.weshop_detail_title));
	}

	@Test
	public void theSignInToggleSwitchesOnTheServer() {
		signIn();
		BaseActivity page = openItem("1");
		waitFor(() -> MyApplication.loggedIn);
		String signedIn = page.getString(R.string.signed_in);
		// Each tap flips the status on the server. The first adds one shopSignIns record and shows
		// signed_in; the second removes it and shows the earlier text again.
		assertEquals(page.getString(R.string.sign_in_not_yet), text(page, R.id.weshop_detail_status));
		page.findViewById(R.id.weshop_detail_status).performClick();
		waitFor(() -> text(page, R.id.weshop_detail_status).equals(signedIn));
		assertEquals(page.getString(R.string.sign_in_success), ShadowToast.getTextOfLatestToast());
		assertEquals(1, server.data().list("shopSignIns").length());
		page.findViewById(R.id.weshop_detail_status).performClick();
		waitFor(() -> !text(page, R.id.weshop_detail_status).equals(signedIn));
		assertEquals(page.getString(R.string.sign_in_cancelled), ShadowToast.getTextOfLatestToast());
		assertEquals(0, server.data().list("shopSignIns").length());
	}

	@Test
	public void aCommodityPageShowsItsContentAndReloadsAfterAFailure() throws Exception {
		ActionItem item = new ActionItem();
		item.zid = 2672211;
		item.actionId = 32;
		item.type = 1;
		item.innerType = 2;
		// Page 32 is fetched before the screen is built and handed over as HtmlPageInfo, so the
		// first render needs no request.
		PageInfo info = ApiClient.loadPage(RuntimeEnvironment.getApplication(), item.zid, item.actionId, "", "", 1, 0, "", "", 200, item, true);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("HtmlPageInfo", info).putExtra("ActionItem", item);
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		WebView web = page.findViewById(R.id.commodity_detail_web);
		waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("产地"));
		JSONObject stored = server.data().object("pages").getJSONObject("32");
		// With page 32 gone from the stub data, loadDetail fails and the inline error shows the
		// server's "页面不存在".
		server.data().object("pages").remove("32");
		CommodityDetailPageView view = (CommodityDetailPageView) page.content.getChildAt(0);
		CommodityDetailPageView.loadDetail(view, page);
		waitFor(() -> page.findViewById(R.id.commodity_detail_error).getVisibility() == View.VISIBLE);
		assertEquals("页面不存在", text(page, R.id.commodity_detail_error_text));
		// Page 32 is put back with new first content, so the retry tap must reload and render the
		// new text.
		stored.getJSONArray("content").put(0, "<p>新品上市</p>");
		server.data().object("pages").put("32", stored);
		page.findViewById(R.id.commodity_detail_retry).performClick();
		waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL().data.contains("新品上市"));
		assertFalse(page.findViewById(R.id.commodity_detail_error).getVisibility() == View.VISIBLE);
	}

	private static boolean errorShown() {
		android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// A LoadingDialog is also an AlertDialog and is excluded, so only an error dialog counts.
		return dialog != null && !(dialog instanceof LoadingDialog) && dialog.isShowing();
	}

	@Test
	public void aCommodityLoadThatBreaksOffersRetryAndClose() throws Exception {
		ActionItem item = new ActionItem();
		item.actionId = 32;
		item.innerType = 2;
		// An empty PageInfo makes the screen fetch the page itself. An ok answer without a detail
		// section ends in the error dialog.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("HtmlPageInfo", new PageInfo(new JSONObject())).putExtra("ActionItem", item);
		server.on("/content/ContentShow.aspx", r -> Status.ok());
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		waitFor(ItemDetailTest::errorShown);
		server.on("/content/ContentShow.aspx", r -> Status.ok().put("detail", new JSONObject().put("content", "<p>重新载入</p>")));
		// The positive button retries, now against a handler that returns a detail.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		WebView web = page.findViewById(R.id.commodity_detail_web);
		waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("重新载入"));
		server.on("/content/ContentShow.aspx", r -> Status.ok());
		CommodityDetailPageView.loadDetail((CommodityDetailPageView) page.content.getChildAt(0), page);
		waitFor(ItemDetailTest::errorShown);
		// The negative button closes the screen.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor(() -> page.isFinishing());
	}
}

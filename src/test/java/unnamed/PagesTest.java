/*
 * Drives the content page and the in-app browser through Robolectric, opening them with
 * DialogUtil.handleAction as the app does and then reading what each WebView was handed. openPage
 * sends a type 1 action for page 31, waits for the dispatcher to queue the next screen, builds a
 * BaseActivity from that intent and waits until the first page's HTML is in the WebView, so every
 * content test starts from a loaded page. Tests edit the shared server data mid-test, either to
 * force a failed load or to count visits, and poll with waitFor wherever a result does not arrive
 * synchronously. html and touch are helpers for reading loaded HTML and building synthetic
 * touches.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;

import cn.zhui.client2672211.AppTest;
import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.view.ContentShowView;
import cn.zhui.client2672211.view.InnerWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

/** Content pages and the in-app browser, opened as the app opens them, against the server stand-in. */
public class PagesTest extends AppTest {
	/**
	 * Launcher whose started-activity queue is where the next screen's intent is captured; JUnit
	 * builds a new test instance per test, so each test gets its own host.
	 */
	private BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();

	/** Opens page 31 through the dispatcher: PageOpenTask loads it and starts BaseActivity with "HtmlPageInfo". */
	private ContentShowView openPage() throws Exception {
		// Type 1 routes to the content-page opener, and actionId 31 picks the page whose entry
		// under "pages" in server data the tests read and edit.
		ActionItem item = new ActionItem(new org.json.JSONObject().put("type", 1).put("actionId", 31).put("zid", 2672211).put("keepHistory", true));
		DialogUtil.handleAction(host, item, null);
		// Peeking does not consume the intent, so the poll can repeat until one is queued;
		// getNextStartedActivity below then takes it.
		waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
		// The screen's view is the first child of the activity's content container.
		ContentShowView view = (ContentShowView) activity.content.getChildAt(0);
		// Returns only once the first page's body marker is in the loaded HTML, so callers never
		// get a half-loaded view.
		waitFor(() -> html(view.webView).contains("第一页正文"));
		return view;
	}

	/**
	 * Gives the data of the last loadDataWithBaseURL call, or an empty string before any call, so
	 * contains() checks inside waitFor just fail instead of throwing.
	 */
	private static String html(WebView webView) {
		return shadowOf(webView).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(webView).getLastLoadDataWithBaseURL().data;
	}

	/**
	 * Uses the current uptime as both down time and event time, at point (10, 10) with no meta
	 * state; callers pass ACTION_DOWN or ACTION_UP.
	 */
	private static MotionEvent touch(int action) {
		return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, 10, 0);
	}

	@Test
	public void contentPageShowsItsArticlePageByPageAndAFailedLoadKeepsReloadWorking() throws Exception {
		// Covers the title bar, the info dialog and paging, including a failed next-page load
		// followed by a retry that succeeds.
		ContentShowView view = openPage();
		assertEquals("公司简介", ((android.widget.TextView) view.context.findViewById(cn.zhui.client2672211.R.id.base_title)).getText().toString());
		view.findViewById(cn.zhui.client2672211.R.id.content_show_info).performClick();
		assertEquals("公司简介\nhttp://www.example.com/about", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		org.json.JSONArray parts = server.data().object("pages").getJSONObject("31").getJSONArray("content");
		// Taking out the second content part makes the next-page request fail; it is put back
		// before the retry.
		Object second = parts.remove(1);
		assertEquals(View.VISIBLE, view.nextPage.getVisibility());
		view.nextPage.performClick();
		// The failure shows a list dialog, and its first item is used as the retry below.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().getListView() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// The loading flag is already clear after the failure, so the retry starts from an idle
		// view.
		assertFalse(view.loading);
		// put appends, so the restored part lands at the end of the array, not back at index 1.
		parts.put(second);
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
		waitFor(() -> html(view.webView).contains("第一页正文") && html(view.webView).contains("第二页正文") && !view.loading);
		// Both pages are now in the HTML and the next-page button is hidden.
		assertEquals(View.GONE, view.nextPage.getVisibility());
		((ContentShowWebViewClient) shadowOf(view.webView).getWebViewClient()).shouldOverrideUrlLoading(view.webView, "content:?navId=2");
		// The phone number appearing while the first page's body vanishes shows a content: link
		// replaces the article instead of adding to it.
		waitFor(() -> html(view.webView).contains("010-12345678") && !html(view.webView).contains("第一页正文"));
	}

	@Test
	public void linksReloadContentRunActionsAndKeepTheirOwnHistory() throws Exception {
		ContentShowView view = openPage();
		ContentShowWebViewClient client = (ContentShowWebViewClient) shadowOf(view.webView).getWebViewClient();
		// content: links are handled in the app, so the client returns true.
		assertTrue(client.shouldOverrideUrlLoading(view.webView, "content:?navId=2"));
		waitFor(() -> html(view.webView).contains("010-12345678"));
		assertTrue(client.shouldOverrideUrlLoading(view.webView, "action:0"));
		// action:0 runs an action from the page; the screen it starts carries the URL in its
		// WebUrl extra.
		assertEquals("http://www.example.com/message", shadowOf(view.context).getNextStartedActivity().getStringExtra("WebUrl"));
		// Plain http links return false so the WebView loads them itself.
		assertFalse(client.shouldOverrideUrlLoading(view.webView, "http://www.example.com/map"));
		// Robolectric does not navigate, so the history and finish callbacks are called by hand;
		// finishing a page records one visit in server data.
		client.doUpdateVisitedHistory(view.webView, "http://www.example.com/map", false);
		client.onPageFinished(view.webView, "http://www.example.com/map");
		waitFor(() -> server.data().list("visits").length() == 1);
		// The view keeps its own history: back restores the navId=2 content as loaded HTML, and
		// forward reloads the external page by URL.
		view.back();
		assertTrue(html(view.webView).contains("010-12345678"));
		view.forward();
		assertEquals("http://www.example.com/map", shadowOf(view.webView).getLastLoadedUrl());
	}

	@Test
	public void menuTogglesAreStoredAndReloadThePage() throws Exception {
		ContentShowView view = openPage();
		RoboMenu menu = new RoboMenu(view.context);
		// onPrepareOptionsMenu fills the menu; index 1 holds the night mode toggle.
		view.context.onPrepareOptionsMenu(menu);
		assertEquals("夜间模式", menu.getItem(1).getTitle().toString());
		((org.robolectric.fakes.RoboMenuItem) menu.getItem(1)).click();
		// Clicking the toggle reloads the page, and the dark background colour appears in its
		// HTML.
		waitFor(() -> html(view.webView).contains("#1c1c1c"));
		// The setting is stored under NightMode, so a freshly opened page also starts dark.
		assertTrue(view.prefs.getBoolean("NightMode", false));
		assertTrue(html(openPage().webView).contains("#1c1c1c"));
	}

	@Test
	public void touchingThePageSwapsTheToolbarForFloatingButtons() throws Exception {
		ContentShowView view = openPage();
		// A touch on the WebView hides the toolbar and shows the floating menu in its place.
		view.webView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
		assertEquals(View.GONE, view.toolbar.getVisibility());
		assertEquals(View.VISIBLE, view.menu.getVisibility());
		// A down followed by an up on the floating menu brings the toolbar back.
		view.menu.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
		view.menu.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
		assertEquals(View.VISIBLE, view.toolbar.getVisibility());
	}

	@Test
	public void inAppBrowserOpensFromTheDispatcherAndUploadsDownloadsAndAlerts() throws Exception {
		// Type 7 opens the in-app browser at the given URL; this dispatch is checked without
		// waiting.
		ActionItem item = new ActionItem(new org.json.JSONObject().put("type", 7).put("url", "http://www.example.com/message").put("keepHistory", true));
		DialogUtil.handleAction(host, item, null);
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
		InnerWebView view = (InnerWebView) activity.content.getChildAt(0);
		assertEquals("http://www.example.com/message", shadowOf(view.webView).getLastLoadedUrl());
		// One-slot holder so the lambda can keep the URIs the chooser hands back.
		Uri[][] picked = new Uri[1][];
		shadowOf(view.webView).getWebChromeClient().onShowFileChooser(view.webView, v -> picked[0] = v, null);
		// The file chooser is started for a result; answering it with a content URI completes the
		// upload callback.
		Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://f/1")));
		assertEquals("content://f/1", picked[0][0].toString());
		// Once the URIs are delivered the pending upload callback is cleared.
		assertNull(view.mUploadMessage);
		// Cleared so the download's VIEW intent is the next one read.
		shadowOf(activity).clearNextStartedActivities();
		shadowOf(view.webView).getDownloadListener().onDownloadStart("http://www.example.com/a.apk", "", "", "", 1);
		// A download asks first; the positive button starts a VIEW intent on the file URL once the
		// main looper runs.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("http://www.example.com/a.apk", shadowOf(activity).getNextStartedActivity().getDataString());
		// JsResult has no public constructor, so it is made through Robolectric's shadow factory.
		JsResult alert = org.robolectric.shadow.api.Shadow.newInstanceOf(JsResult.class);
		// The alert is handled by the browser itself: it returns true, cancels the JsResult and
		// shows the message in its own dialog.
		assertTrue(shadowOf(view.webView).getWebChromeClient().onJsAlert(view.webView, "", "你好", alert));
		assertTrue(shadowOf(alert).wasCancelled());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// A PageWebViewClient on the browser view also records one visit when a page finishes.
		new PageWebViewClient(view).onPageFinished(view.webView, "http://www.example.com/message");
		waitFor(() -> server.data().list("visits").length() == 1);
	}

	@Test
	public void taobaoRedirectsAlsoOpenTheTaobaoAppAndOtherLinksStayInTheBrowser() throws Exception {
		// Registers an activity in another package as able to view the redirect URL, so the client
		// finds an app to hand it to.
		android.content.pm.ResolveInfo taobao = new android.content.pm.ResolveInfo();
		taobao.activityInfo = new android.content.pm.ActivityInfo();
		taobao.activityInfo.packageName = "com.taobao.taobao";
		taobao.activityInfo.name = "Main";
		String redirect = "http://redirect.simba.taobao.com/rd?id=1";
		shadowOf(host.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(redirect)), taobao);
		InnerWebView view = new InnerWebView(host);
		// setup binds the view to the host with an empty ActionItem and a start URL; no screen
		// activity is built here.
		view.setup(host, new ActionItem(new org.json.JSONObject()), "http://www.example.com/");
		PageWebViewClient client = new PageWebViewClient(view);
		// The redirect returns false, so the WebView still loads it, and also starts an intent
		// aimed at the registered package.
		assertFalse(client.shouldOverrideUrlLoading(view.webView, redirect));
		assertEquals("com.taobao.taobao", shadowOf(host).getNextStartedActivity().getPackage());
		// Other https links stay in the WebView.
		assertFalse(client.shouldOverrideUrlLoading(view.webView, "https://www.example.com/x"));
		// actiongroup: links are taken by the client and return true.
		assertTrue(client.shouldOverrideUrlLoading(view.webView, "actiongroup:5"));
	}
}

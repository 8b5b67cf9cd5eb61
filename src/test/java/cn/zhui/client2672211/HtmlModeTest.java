/*
 * Robolectric tests of HtmlModeActivity, opened by action type 33 through DialogUtil.handleAction.
 * They send touch events to swap the top bar for the bottom bar and drag view, confirm exit under
 * a security manager that turns System.exit into an exception, check the hint icon's tap and
 * timeout, and call the WebChromeClient directly for file choosing and alerts.
 */
package cn.zhui.client2672211;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;

import java.security.Permission;
import java.time.Duration;

import org.junit.Assume;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ActionItem;
import unnamed.DialogUtil;

/** The HTML mode: the page, its floating buttons, exit, hint icon, uploads and alerts. */
public class HtmlModeTest extends AppTest {
	/**
	 * Builds the activity from the intent the host started and waits until the web view has loaded
	 * exactly the given URL, so every test starts on a loaded page.
	 */
	private HtmlModeActivity open(String url) {
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem item = new ActionItem();
		item.type = 33;
		item.url = url;
		DialogUtil.handleAction(host, item, null);
		HtmlModeActivity a = Robolectric.buildActivity(HtmlModeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
		waitFor(() -> url.equals(shadowOf(a.webView).getLastLoadedUrl()));
		return a;
	}

	private static void touch(View v, int action) {
		// One touch at 10,10 with zero times; only the action differs between calls.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
	}

	@Test
	public void thePageSwapsItsBarForFloatingButtonsAndBackWithoutHistoryConfirmsCleanupAndExit() {
		HtmlModeActivity a = open("http://web/index");
		// Touching the page hides the top bar and shows the drag view; a tap on the bottom bar
		// then brings the top bar back and hides the bottom bar.
		touch(a.webView, MotionEvent.ACTION_DOWN);
		assertEquals(View.GONE, HtmlModeActivity.getTopBar(a).getVisibility());
		assertEquals(View.VISIBLE, HtmlModeActivity.getDragView(a).getVisibility());
		touch(HtmlModeActivity.getBottomBar(a), MotionEvent.ACTION_DOWN);
		touch(HtmlModeActivity.getBottomBar(a), MotionEvent.ACTION_UP);
		assertEquals(View.VISIBLE, HtmlModeActivity.getTopBar(a).getVisibility());
		assertEquals(View.GONE, HtmlModeActivity.getBottomBar(a).getVisibility());
		// A tap on the drag view with no page history asks to confirm exit.
		touch(HtmlModeActivity.getDragView(a), MotionEvent.ACTION_DOWN);
		touch(HtmlModeActivity.getDragView(a), MotionEvent.ACTION_UP);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(a.getString(R.string.exit_confirm), shadowOf(dialog).getMessage().toString());
		SecurityManager before = System.getSecurityManager();
		try {
			// Allows every permission but throws on exit, so the app's exit call surfaces as an
			// exception carrying its status.
			System.setSecurityManager(new SecurityManager() {
				@Override
				public void checkPermission(Permission perm) {
				}

				@Override
				public void checkExit(int status) {
					throw new SecurityException("exit " + status);
				}
			});
		} catch (UnsupportedOperationException e) {
			// Runtimes that refuse to install a security manager throw here, and the test is then
			// skipped instead of failing.
			Assume.assumeNoException("this Java cannot trap exit", e);
		}
		try {
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			fail("no exit");
		} catch (RuntimeException e) {
			Throwable cause = e;
			// The SecurityException may arrive wrapped, so causes are followed until it is found;
			// the exit status must be 0.
			while (!(cause instanceof SecurityException) && cause.getCause() != null) {
				cause = cause.getCause();
			}
			assertEquals("exit 0", cause.getMessage());
		} finally {
			System.setSecurityManager(before);
		}
		// Before exiting, the cleanup cleared mapManager and set the result to RESULT_OK.
		assertNull(MyApplication.instance.mapManager);
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
	}

	@Test
	public void draggingTheBottomBarKeepsTheFloatingButtons() {
		HtmlModeActivity a = open("http://web/index");
		touch(a.webView, MotionEvent.ACTION_DOWN);
		View bar = HtmlModeActivity.getBottomBar(a);
		touch(bar, MotionEvent.ACTION_DOWN);
		// A move of 50 pixels between down and up makes this a drag, so the bar stays and the top
		// bar stays hidden.
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 60, 0));
		touch(bar, MotionEvent.ACTION_UP);
		assertEquals(View.GONE, HtmlModeActivity.getTopBar(a).getVisibility());
		assertEquals(View.VISIBLE, bar.getVisibility());
	}

	@Test
	public void theHintIconRunsItsActionOnATapElseFadesAfterItsTime() {
		HtmlModeActivity a = open("http://web/index");
		// The hint icon shows once its image has loaded; tapping it starts PhoneGap with the event
		// page and hides the icon.
		waitFor(() -> HtmlModeActivity.hasImage(a));
		assertEquals(View.VISIBLE, HtmlModeActivity.getHintView(a).getVisibility());
		HtmlModeActivity.getHintView(a).performClick();
		Intent opened = shadowOf(a).getNextStartedActivity();
		assertEquals(PhoneGap.class.getName(), opened.getComponent().getClassName());
		assertEquals(server.url() + "/web/event.aspx", opened.getStringExtra("url"));
		assertEquals(View.GONE, HtmlModeActivity.getHintView(a).getVisibility());
		HtmlModeActivity b = open("http://web/other");
		waitFor(() -> HtmlModeActivity.hasImage(b));
		// On a second page the icon is not tapped; the clock is moved on a second at a time until
		// it hides.
		waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
			return HtmlModeActivity.getHintView(b).getVisibility() == View.GONE;
		});
	}

	@Test
	public void aFileInputGetsThePickedFileAndAnAlertShowsAsADialog() {
		HtmlModeActivity a = open("http://web/index");
		WebChromeClient chrome = shadowOf(a.webView).getWebChromeClient();
		Uri[][] picked = new Uri[1][];
		// A chooser is started for result; an OK result hands its data URI to the callback, and a
		// cancel hands null.
		chrome.onShowFileChooser(a.webView, value -> picked[0] = value, null);
		Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://files/1")));
		assertEquals("content://files/1", picked[0][0].toString());
		chrome.onShowFileChooser(a.webView, value -> picked[0] = value, null);
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		assertNull(picked[0]);
		// onJsAlert returns true, so the page's alert becomes the app's own dialog with the alert
		// text; its negative button closes it.
		assertTrue(chrome.onJsAlert(a.webView, "http://web/index", "已保存", new JsResult(result -> { })));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("已保存", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}
}

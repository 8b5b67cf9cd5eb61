/*
 * Tests the web start screen that dispatcher action type 32 opens: a start-up ad from the server's
 * startAd data, the registered plugin, and the page load that waits for the ad. open builds the
 * PhoneGap activity from the dispatched intent, and loaded reads the last URL the web view loaded,
 * or null before the web view exists. Each test edits startAd on the server before opening a
 * screen to choose how the ad behaves.
 */
package cn.zhui.client2672211;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.ActionItem;
import unnamed.DialogUtil;

/** The web start screen: start-up ad, plugin, page. */
public class WebStartTest extends AppTest {
	private PhoneGap open(String url) {
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem item = new ActionItem();
		item.type = 32;
		item.url = url;
		DialogUtil.handleAction(host, item, null);
		Intent intent = shadowOf(host).getNextStartedActivity();
		// The dispatcher passes the URL on unchanged as the url extra.
		assertEquals(url, intent.getStringExtra("url"));
		return Robolectric.buildActivity(PhoneGap.class, intent).setup().get();
	}

	private static String loaded(PhoneGap web) {
		return web.appView == null ? null : shadowOf(web.appView).getLastLoadedUrl();
	}

	@Test
	public void theAdShowsAndItsTapOpensItsActionThenThePluginIsThereAndThePageLoads() {
		String url = server.url() + "/web/index.aspx";
		PhoneGap web = open(url);
		waitFor(() -> PhoneGap.isAdShown(web) && web.appView != null);
		assertEquals("cn.zhui.client2672211.PhoneGapZhuiPlugin", web.appView.pluginManager.services.get("PhoneGapZhuiPlugin"));
		// While the ad shows, no page has been loaded yet.
		assertNull(loaded(web));
		PhoneGap.getAdImage(web).performClick();
		assertEquals(HtmlModeActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
		waitFor(() -> url.equals(loaded(web)));
		// Once the page has loaded, the ad layout is hidden with GONE.
		assertEquals(View.GONE, PhoneGap.getAdLayout(web).getVisibility());
	}

	@Test
	public void anImageAdFadesAfterItsTimeNotAgainWithinItsMinutesAndNeitherAnUnknownTypeNorAMissingImageStallsThePage() throws Exception {
		server.data().root.getJSONObject("startAd").put("f", 1);
		PhoneGap first = open("http://a/");
		waitFor(() -> PhoneGap.isAdShown(first) && first.appView != null);
		PhoneGap.getAdImage(first).performClick();
		// With f changed to 1, a tap on the ad loads no page; only after idling the looper for
		// 3000 ms does the ad end and the page load.
		assertNull(loaded(first));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		waitFor(() -> "http://a/".equals(loaded(first)));
		assertEquals(View.GONE, PhoneGap.getAdLayout(first).getVisibility());
		PhoneGap second = open("http://b/");
		waitFor(() -> "http://b/".equals(loaded(second)));
		// A screen opened right after shows no ad and creates no ad layout at all.
		assertFalse(PhoneGap.isAdShown(second));
		assertNull(PhoneGap.getAdLayout(second));
		server.data().root.getJSONObject("startAd").put("d", 0).put("f", 2);
		PhoneGap third = open("http://c/");
		waitFor(() -> "http://c/".equals(loaded(third)));
		assertNull(PhoneGap.getAdLayout(third));
		// An image path the server does not have must still let the page load and leave the ad
		// layout hidden.
		server.data().root.getJSONObject("startAd").put("f", 1).put("a", "/none.png");
		PhoneGap fourth = open("http://d/");
		waitFor(() -> "http://d/".equals(loaded(fourth)));
		assertEquals(View.GONE, PhoneGap.getAdLayout(fourth).getVisibility());
	}
}

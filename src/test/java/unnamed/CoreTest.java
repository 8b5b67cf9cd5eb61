/*
 * Checks the client core against the shared stub `server` from AppTest. A list request must carry
 * the login string, site id, action id, source id and extra params, and its answer must be parsed
 * into ActionItems. A failed StatusInfo keeps its message, retry flag and actions. HTTP and
 * connection failures must come back as failed results, and the dispatcher must show a dialog for
 * an action type it cannot open. UrlConfig.loginString is static, so a test that sets it clears it
 * again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;

import cn.zhui.client2672211.AppTest;
import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stub.Status;

/** The core's rules: requests with the common params, answers parsed, failures, the dispatcher. */
public class CoreTest extends AppTest {
	/**
	 * The Robolectric application context, used both to make requests and to look up strings.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void requestsCarryTheCommonParamsAndAnswersAreParsed() throws Exception {
		// The space shows that the login string reaches the server intact.
		UrlConfig.loginString = "s 1";
		// The handler echoes each received param into one title, joined by '|', so a single
		// assertEquals checks all five of them.
		server.on("/content/ApiFormShowList.aspx", r -> Status.ok().put("items", new org.json.JSONArray().put(new JSONObject().put("title", r.param("loginstr") + "|" + r.param("zid") + "|" + r.param("ActionID") + "|" + r.param("SourceID") + "|" + r.param("x")).put("type", 7))));
		// The source id "a&b" contains '&' and the extra params string is "&x=1". The expected
		// "a&b|1" shows that the source id arrives whole while the extra string becomes its own
		// param x.
		ActionResponse response = ApiClient.loadAction(context, 2672211, 12, "a&b", "&x=1", null, false);
		// Cleared before the asserts, so a failing assertion does not leave the login set for
		// later tests.
		UrlConfig.loginString = "";
		assertTrue(response.status.success);
		ActionItem item = (ActionItem) response.items.get(0);
		assertEquals("s 1|2672211|12|a&b|1", item.title);
		assertEquals(7, item.type);
	}

	@Test
	public void aFailedStatusKeepsItsMessageAndActions() throws Exception {
		JSONObject answer = Status.fail("没有权限");
		answer.getJSONObject("StatusInfo").put("retryDisabled", true).put("actions", new org.json.JSONArray().put(new JSONObject().put("title", "登录")));
		// The answer goes through JsonResponse as a real server reply would, and only its
		// StatusInfo section reaches ActionResult.
		ActionResult status = new ActionResult(new JsonResponse(answer.toString()).getSection("StatusInfo"));
		assertFalse(status.success);
		assertEquals("没有权限", status.message);
		assertTrue(status.retryDisabled);
		assertEquals("登录", ((ActionItem) status.actions.get(0)).title);
	}

	@Test
	public void anHttpFailureReachesTheCallerAsAFailedResult() throws Exception {
		// The stub serves nothing at this path. The 404 must come back as a StatusInfo section
		// whose message is "HTTP 404", not as an exception.
		JsonResponse missing = HttpClient.request(context, UrlConfig.getServerUrl(context, "/nothing/Here.aspx"), 0, true, false);
		assertFalse(new ActionResult(missing.getSection("StatusInfo")).success);
		assertEquals("HTTP 404", new ActionResult(missing.getSection("StatusInfo")).message);
		// With the server stopped, the next call fails at the connection. Only the presence of a
		// message is asserted, not its text.
		server.stop();
		ActionResponse down = ApiClient.loadAction(context, 2672211, 0, "", "", null, false);
		assertFalse(down.status.success);
		assertNotNull(down.status.message);
		// A new server is put back in the shared field so that later code in the run talks to a
		// running one.
		server = stub.StubServer.start();
	}

	@Test
	public void theDispatcherReportsAnActionItCannotOpen() {
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem item = new ActionItem();
		// A negative type, which the dispatcher has no screen for.
		item.type = -5;
		DialogUtil.handleAction(activity, item, null);
		// Waits because the dialog need not be shown within the handleAction call.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(context.getString(R.string.unsupported_action), org.robolectric.Shadows.shadowOf(dialog).getMessage().toString());
	}
}

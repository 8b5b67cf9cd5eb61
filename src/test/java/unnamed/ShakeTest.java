/*
 * Exercises the shake screen, opened either through the dispatcher or from a prebuilt ListInfo
 * intent, and shaken by posting accelerometer readings through the SensorManager shadow. The
 * accelerometer is registered before each test so the view can find it when it starts listening.
 * Each shake first advances the main looper two seconds, keeping consecutive shakes apart in
 * looper time, then sends one strong reading. Tests read the view's state through CShakeView's
 * static accessors, and the server's shake data decides what a shake returns; one test adds an
 * entry mid-test to turn a failure into a success.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import cn.zhui.client2672211.AppTest;
import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import cn.zhui.client2672211.view.CShakeView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

/** The shake list: a list of type 11/12/18/19 opened from the dispatcher, shaken through the accelerometer. */
public class ShakeTest extends AppTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

	@Before
	public void addAccelerometer() {
		shadowOf(sensors).addSensor(accelerometer);
	}

	/**
	 * Builds a type 2 list action; listType picks the shake variant (the tests use 18 and 11) and
	 * actionId picks which server shake data applies.
	 */
	private ActionItem shakeAction(int actionId, int listType) {
		ActionItem item = new ActionItem();
		item.type = 2;
		item.listType = listType;
		item.zid = 2672211;
		item.actionId = actionId;
		item.sourceId = "0";
		item.actionParam = "";
		item.keepHistory = true;
		return item;
	}

	private void shake() {
		// The two-second advance spaces shakes apart; the reading is large on x and y, and the
		// assertions after each call show the view takes it as a shake.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 25f, 12f, 9.8f }).build());
	}

	@Test
	public void aShakeShowsTheNextItemAndItsCardOpensIt() {
		BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
		// List type 18 for action 520; the screen is started only once its list has loaded, hence
		// the wait.
		DialogUtil.handleAction(home, shakeAction(520, 18), null);
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		CShakeView view = (CShakeView) screen.content.getChildAt(0);
		shake();
		// A shake plays the shake sound and hides the hint right away, before the result panel
		// appears.
		assertTrue(shadowOf(CShakeView.getSoundPlayer(view).soundPool).wasResourcePlayed(R.raw.shake));
		assertEquals(View.INVISIBLE, CShakeView.getHintView(view).getVisibility());
		waitFor(() -> CShakeView.getResultPanel(view).getVisibility() == View.VISIBLE);
		assertEquals("商品2满百减十", CShakeView.getBannerTitle(view).getText().toString());
		// A second shake replaces the banner with another item from action 520's data.
		shake();
		waitFor(() -> "商品1限时八折".equals(CShakeView.getBannerTitle(view).getText().toString()));
		CShakeView.getBannerLayout(view).performClick();
		waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		// The banner opens the shown item, whose ActionItem carries that item's source id, here
		// "1".
		assertEquals("1", ((ActionItem) shadowOf(screen).getNextStartedActivity().getSerializableExtra("ActionItem")).sourceId);
	}

	@Test
	public void aFailedShakeShowsTheErrorAndLetsTheNextOneRun() throws Exception {
		ActionItem item = shakeAction(529, 11);
		// Built directly: the list page loaded for action 522 goes into ListInfo, while the
		// ActionItem names 529, which the first shake fails on.
		Intent intent = new Intent(context, BaseActivity.class).putExtra("ListInfo", ApiClient.loadListPage(context, shakeAction(522, 11), "", 1, 0, false)).putExtra("ActionItem", item);
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		CShakeView view = (CShakeView) screen.content.getChildAt(0);
		shake();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals(context.getString(R.string.shake_error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		JSONObject item5 = new JSONObject().put("actions", new JSONArray()).put("detail", new JSONObject().put("actionInfo", new JSONObject().put("title", "商品5").put("description", "15.00")));
		// Adding an entry for 529 lets the next shake succeed, showing the view still takes shakes
		// after an error.
		server.data().list("shakes").put(new JSONObject().put("actionId", 529).put("items", new JSONArray().put(item5)));
		shake();
		waitFor(() -> CShakeView.getResultPanel(view).getVisibility() == View.VISIBLE);
		// The description is shown after the price label string.
		assertEquals(context.getString(R.string.price) + "15.00", CShakeView.getActionDescription(view).getText().toString());
	}
}

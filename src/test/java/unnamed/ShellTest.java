/*
 * Covers the app's shell screens: an API form opened by a type 3 action, the option list and its
 * rows, logout, local settings, the alarm raised by the background poll and the push service, and
 * three custom widgets. open dispatches an action from a throwaway BaseActivity, waits for the
 * started intent and builds the resulting screen; options builds OptionListActivity directly, and
 * clickRow finds a row by its adapter item id rather than its position. dialogAfter waits for a
 * dialog newer than the one given that is not a loading dialog, so a test can step through dialogs
 * shown one after another. Tests change server data and static login state to steer each outcome.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import cn.zhui.client2672211.AppTest;
import cn.zhui.client2672211.AlarmAlert;
import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.CheckNewService;
import cn.zhui.client2672211.LocalSettingsActivity;
import cn.zhui.client2672211.MyApplication;
import cn.zhui.client2672211.OptionListActivity;
import cn.zhui.client2672211.component.MyRange;
import cn.zhui.client2672211.component.MyScrollViewTo;
import cn.zhui.client2672211.component.MySendMessage;
import cn.zhui.push.TuisongService;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import org.robolectric.RuntimeEnvironment;
import stub.Data;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import cn.zhui.client2672211.view.ActionView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** The shell's screens: API forms, options, update, logout, settings, alerts, pickers. */
public class ShellTest extends AppTest {
	/**
	 * The dispatch may finish later, so the wait polls until an intent is queued before consuming
	 * it and building the screen from it.
	 */
	private BaseActivity open(int type, int actionId) {
		BaseActivity start = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem item = new ActionItem();
		item.type = type;
		item.actionId = actionId;
		item.keepHistory = true;
		DialogUtil.handleAction(start, item, null);
		waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
		Intent intent = shadowOf(start).getNextStartedActivity();
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	@Test
	public void anApiFormOpensWithItsRows() {
		BaseActivity screen = open(3, 1001);
		ActionView view = (ActionView) screen.content.getChildAt(0);
		android.widget.LinearLayout rows = (android.widget.LinearLayout) view.getChildAt(0);
		// Form 1001 gives four rows; the fourth opens another screen with SourceID 501.
		assertEquals(4, rows.getChildCount());
		rows.getChildAt(3).performClick();
		assertEquals("501", shadowOf(screen).getNextStartedActivity().getStringExtra("SourceID"));
		// The first row is a text input whose counter shows the character count followed by a
		// suffix string: one typed character gives "1" plus the suffix.
		InputItemView input = (InputItemView) rows.getChildAt(0);
		input.input.setText("好");
		assertEquals("1" + screen.getString(cn.zhui.client2672211.R.string.char_count_suffix), input.counter.getText().toString());
		// The second row is a checkbox with a non-empty label.
		assertTrue(((CheckBoxItemView) rows.getChildAt(1)).checkBox.getText().length() > 0);
	}

	@Test
	public void theRefreshReloadsTheFormAndAFailureOffersRetryAndClose() throws Exception {
		BaseActivity screen = open(3, 1001);
		ActionView view = (ActionView) screen.content.getChildAt(0);
		android.widget.LinearLayout rows = (android.widget.LinearLayout) view.getChildAt(0);
		// Appending a pair row to form 1001 and refreshing grows the same layout from four rows to
		// five, so refresh rebuilds in place.
		server.data().object("forms").getJSONObject("1001").getJSONArray("rows").put(new org.json.JSONObject().put("kind", "pair").put("key", "邮箱").put("value", "a@b.c"));
		screen.findViewById(cn.zhui.client2672211.R.id.base_action).performClick();
		waitFor(() -> rows.getChildCount() == 5);
		// With the form removed the next refresh fails; the failure dialog offers two items and
		// the second closes the screen.
		server.data().object("forms").remove("1001");
		screen.findViewById(cn.zhui.client2672211.R.id.base_action).performClick();
		// Loading dialogs are skipped so the wait stops on the failure dialog, not the progress
		// shown during the refresh.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof LoadingDialog));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(2, shadowOf(dialog).getItems().length);
		shadowOf(dialog).clickOnItem(1);
		assertTrue(screen.isFinishing());
	}

	private OptionListActivity options(boolean fromUserInfo) {
		// isFromUserInfo is echoed back in the logout result intent.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OptionListActivity.class).putExtra("isExtends", true).putExtra("isFromUserInfo", fromUserInfo);
		return Robolectric.buildActivity(OptionListActivity.class, intent).setup().get();
	}

	/**
	 * Rows are matched on adapter item id equal to the option type, so reordering rows does not
	 * change which option is clicked; each row view is built fresh with no recycled view, and
	 * AssertionError is thrown when no row has that id.
	 */
	private void clickRow(OptionListActivity options, int type) {
		ListView list = options.listView;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (list.getAdapter().getItemId(i) == type) {
				list.getAdapter().getView(i, null, list).performClick();
				return;
			}
		}
		throw new AssertionError("no row " + type);
	}

	/**
	 * Passing null waits for the first non-loading dialog; passing the previous dialog waits for a
	 * replacement, since the latest dialog stays the old one until another is shown.
	 */
	private AlertDialog dialogAfter(AlertDialog before) {
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before && ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof LoadingDialog));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void theUpdateOptionShowsTheServersVersion() {
		OptionListActivity options = options(false);
		// Row 3 checks for updates, and the version in the server's update entry appears in the
		// message.
		clickRow(options, 3);
		AlertDialog dialog = dialogAfter(null);
		assertTrue(shadowOf(dialog).getMessage().toString().contains("2.1.0"));
		server.data().root.remove("update");
		// With no update entry the same row reports the already-current message.
		clickRow(options, 3);
		assertEquals("当前已是最新版本", shadowOf(dialogAfter(dialog)).getMessage().toString());
	}

	@Test
	public void theManageAccountOptionAsksThenOpensAccountManagement() {
		OptionListActivity options = options(false);
		clickRow(options, 6);
		// Row 6 asks first; the positive button starts ManageAccountActivity once the looper runs.
		dialogAfter(null).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(cn.zhui.client2672211.ManageAccountActivity.class.getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void logoutEndsTheSessionAndAnswers10099() {
		// Logs a user in on the server and mirrors that login in UrlConfig and MyApplication, so
		// logout has a session to end.
		Data.User user = server.data().userByName("zhangwei");
		UrlConfig.loginString = server.data().login(user);
		MyApplication.loggedIn = true;
		OptionListActivity options = options(true);
		// Row 7 is logout, confirmed through its dialog.
		clickRow(options, 7);
		dialogAfter(null).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(options::isFinishing);
		// loginString is static and would otherwise carry into later tests in the same process.
		UrlConfig.loginString = "";
		// Success finishes with result code 10099, echoes isFromUserInfo, clears the user's server
		// login string and sets loggedIn to false.
		assertEquals(10099, shadowOf(options).getResultCode());
		assertTrue(shadowOf(options).getResultIntent().getBooleanExtra("isFromUserInfo", false));
		assertNull(user.loginstr);
		assertFalse(MyApplication.loggedIn);
	}

	@Test
	public void anUnreadableLogoutAnswerClosesTheProgressAndSaysItFailed() {
		// The logout endpoint answers with an empty JSON object that the client cannot read as a
		// logout result.
		server.on("/weshop/login/WsUserLogout.aspx", r -> new org.json.JSONObject());
		OptionListActivity options = options(true);
		clickRow(options, 7);
		dialogAfter(null).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
		assertEquals(options.getString(cn.zhui.client2672211.R.string.mylogin_failure), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		// On that failure the progress dialog is dismissed, a failure toast shows and the option
		// screen stays open.
		assertFalse(OptionListActivity.getProgressDialog(options).isShowing());
		assertFalse(options.isFinishing());
	}

	@Test
	public void settingsTurnTheBackgroundPollOnAndSave() {
		OptionListActivity options = options(false);
		// Row 2 starts LocalSettingsActivity, which is built from the started intent.
		clickRow(options, 2);
		Intent intent = shadowOf(options).getNextStartedActivity();
		LocalSettingsActivity settings = Robolectric.buildActivity(LocalSettingsActivity.class, intent).setup().get();
		CheckBoxPreference notification = (CheckBoxPreference) settings.findPreference("bgnotification");
		// The change listeners are called directly with the new values; turning bgnotification on
		// starts CheckNewService.
		notification.getOnPreferenceChangeListener().onPreferenceChange(notification, true);
		assertEquals(CheckNewService.class.getName(), shadowOf(settings).getNextStartedService().getComponent().getClassName());
		Preference vibrate = settings.findPreference("vibrate");
		vibrate.getOnPreferenceChangeListener().onPreferenceChange(vibrate, false);
		// Reading the default preferences file shows the listeners also saved both values.
		SharedPreferences prefs = settings.getSharedPreferences("cn.zhui.client2672211_preferences", Context.MODE_PRIVATE);
		assertTrue(prefs.getBoolean("bgnotification", false));
		assertFalse(prefs.getBoolean("vibrate", true));
	}

	/**
	 * Both the poll and push tests must start AlarmAlert; its positive button finishes it and
	 * starts main with NewLastID 501, the new content text and ZhuiID 88 from server data.
	 */
	private void openAlarm(Intent alarm) {
		assertEquals(AlarmAlert.class.getName(), alarm.getComponent().getClassName());
		AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, alarm).setup().get();
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(alert::isFinishing);
		Intent main = shadowOf(alert).getNextStartedActivity();
		assertEquals(cn.zhui.client2672211.main.class.getName(), main.getComponent().getClassName());
		assertEquals(501L, main.getLongExtra("NewLastID", 0));
		assertEquals("本周新品上架", main.getStringExtra("NewContent"));
		assertEquals(88, main.getIntExtra("ZhuiID", 0));
	}

	@Test
	public void thePollAlertsOfNewContentThatOpensMain() {
		// The alarm is started from the application context, so the wait peeks at the
		// application's queue.
		Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		openAlarm(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void thePushSocketAlertsOfNewContent() {
		// Same alarm check, reached through the push service instead of the poll.
		Robolectric.buildService(TuisongService.class).create().startCommand(0, 1);
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		openAlarm(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void theQuantityPickerCapsAtItsMaximumAndReports() {
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
		MyRange range = new MyRange(activity);
		int[] reported = { 0 };
		// With a maximum of 12, setCount(3) reports 3 through the listener, and typing 1234567 is
		// cut back to 12 and reported as 12.
		range.setMax(12);
		range.setOnChange(v -> reported[0] = v);
		range.setCount(3);
		assertEquals(3, reported[0]);
		MyRange.getEditText(range).setText("1234567");
		assertEquals("12", MyRange.getEditText(range).getText().toString());
		assertEquals(12, reported[0]);
	}

	@Test
	public void theSendBarSendsAndTheScrollReachesItsTarget() {
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
		MySendMessage bar = new MySendMessage(activity);
		boolean[] sent = { false };
		// Child 1 of the bar is the send button; clicking it runs the callback.
		bar.setCallback(() -> sent[0] = true);
		((android.view.ViewGroup) bar).getChildAt(1).performClick();
		assertTrue(sent[0]);
		MyScrollViewTo scroll = new MyScrollViewTo(activity);
		// A 3000-tall child in a 500-tall viewport leaves room to scroll; from 95, scrollToTop(20)
		// ends at 0 once the posted tasks run.
		scroll.addView(new android.view.View(activity), new android.view.ViewGroup.LayoutParams(100, 3000));
		scroll.measure(android.view.View.MeasureSpec.makeMeasureSpec(100, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(500, android.view.View.MeasureSpec.EXACTLY));
		scroll.layout(0, 0, 100, 500);
		scroll.scrollTo(0, 95);
		scroll.scrollToTop(20);
		shadowOf(android.os.Looper.getMainLooper()).runToEndOfTasks();
		assertEquals(0, scroll.getScrollY());
	}
}

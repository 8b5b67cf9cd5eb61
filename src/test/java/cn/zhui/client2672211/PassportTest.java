/*
 * Tests the passport account screens by opening them through the dispatcher's account list (action
 * type 30) and typing into their fields. Each test then checks both the server's user data and the
 * saved login preferences. Every screen is built from the intent that the previous one started,
 * and start first asserts that the intent names the expected class. The login preferences and the
 * static UrlConfig.loginString together hold the signed-in state: signIn sets both, and the
 * screens are expected to update both.
 */
package cn.zhui.client2672211;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stub.Data;
import unnamed.ActionItem;
import unnamed.DialogUtil;
import unnamed.UrlConfig;

/** The passport account screens against the server stand-in, opened the way the app opens them. */
public class PassportTest extends AppTest {
	/**
	 * Mode 0 is Context.MODE_PRIVATE; this reads the same "login" file whose loginstr, username
	 * and password entries the screens are expected to write.
	 */
	private final SharedPreferences login = RuntimeEnvironment.getApplication().getSharedPreferences("login", 0);

	private static <T extends Activity> T start(Class<T> type, Intent intent) {
		// Comparing class names first makes a wrong route fail with a clear message instead of
		// building an unexpected activity.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The account list opened by the dispatcher; a tap on a row starts that row's screen. */
	private Intent fromAccountList(int row) {
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem item = new ActionItem();
		item.type = 30;
		DialogUtil.handleAction(host, item, null);
		ManageAccountActivity manage = start(ManageAccountActivity.class, shadowOf(host).getNextStartedActivity());
		// Four rows, used below as: 0 change user name, 1 change password, 2 log in, 3 account
		// info.
		assertEquals(4, manage.accountList.getAdapter().getCount());
		// With a null view, the row number is passed as both the position and the id.
		manage.accountList.performItemClick(null, row, row);
		Intent next = shadowOf(manage).getNextStartedActivity();
		// Every screen opened from this list carries isExtends set to true.
		assertTrue(next.getBooleanExtra("isExtends", false));
		return next;
	}

	private void signIn(String userName) {
		Data.User u = server.data().userByName(userName);
		UrlConfig.loginString = server.data().login(u);
		// The saved password is a non-empty value so a test can see it cleared after a password
		// change.
		login.edit().putString("loginstr", UrlConfig.loginString).putString("username", userName).putString("password", "x").commit();
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	@Test
	public void theAccountListLogsInAndSavesTheLogin() {
		LoginActivity activity = start(LoginActivity.class, fromAccountList(2));
		type(activity, R.id.login_username, "zhangwei");
		type(activity, R.id.login_password, "wrong");
		activity.findViewById(R.id.login_button).performClick();
		// A wrong password leaves the screen open with this toast; the second try with the right
		// password finishes it with RESULT_OK.
		waitFor(() -> "用户名或密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		type(activity, R.id.login_password, "123456");
		activity.findViewById(R.id.login_button).performClick();
		waitFor(activity::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		// The saved login string must equal the one the server issued for this user, and the
		// static string must match it.
		assertEquals(server.data().userByName("zhangwei").loginstr, login.getString("loginstr", null));
		assertEquals(UrlConfig.loginString, login.getString("loginstr", null));
		assertEquals("zhangwei", login.getString("username", null));
	}

	@Test
	public void signedOutAccountInfoOffersRegisteringAndShowsTheNewAccount() {
		// With no saved or static login, the info screen's button offers login instead of logout.
		login.edit().clear().commit();
		UrlConfig.loginString = "";
		UserInfoActivity info = start(UserInfoActivity.class, fromAccountList(3));
		TextView button = (TextView) info.findViewById(R.id.userinfo_logoutconfirm);
		assertEquals(info.getString(R.string.pop_listmenu_item_login), button.getText().toString());
		button.performClick();
		// The neutral button of the dialog leads to registration; idling the main looper runs the
		// click before the started activity is read.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(info).getNextStartedActivityForResult().intent;
		RegActivity reg = start(RegActivity.class, intent);
		type(reg, R.id.regedittextusername, "limei");
		type(reg, R.id.regedittextpassword, "pw");
		reg.findViewById(R.id.registerbtn).performClick();
		// A name that is already taken keeps the registration open with an error dialog; a new
		// name and a phone number then finish it.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().equals("用户名已存在"));
		assertFalse(reg.isFinishing());
		type(reg, R.id.regedittextusername, "wangfang");
		type(reg, R.id.regeditextphone, "13700000000");
		reg.findViewById(R.id.registerbtn).performClick();
		waitFor(reg::isFinishing);
		assertEquals("13700000000", server.data().userByName("wangfang").phone);
		assertEquals(server.data().userByName("wangfang").loginstr, login.getString("loginstr", null));
		// The result is passed back by hand, so the info screen shows the newly registered user
		// name.
		shadowOf(info).receiveResult(intent, shadowOf(reg).getResultCode(), null);
		assertEquals(info.getString(R.string.userinfo_username) + "：wangfang", ((TextView) info.findViewById(R.id.userinfo_showusername)).getText().toString());
	}

	@Test
	public void registeringSendsThePasswordInTheBodyNotTheUrlAndShowsAFailure() {
		String[] sent = new String[2];
		// This handler replaces the register endpoint for this test: it records the query string
		// and the parsed PassWord parameter, then fails.
		server.on("/passport/UserReg.aspx", r -> {
			sent[0] = r.query();
			sent[1] = r.param("PassWord");
			return stub.Status.fail("注册已关闭");
		});
		login.edit().clear().commit();
		UrlConfig.loginString = "";
		UserInfoActivity info = start(UserInfoActivity.class, fromAccountList(3));
		info.findViewById(R.id.userinfo_logoutconfirm).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		RegActivity reg = start(RegActivity.class, shadowOf(info).getNextStartedActivityForResult().intent);
		type(reg, R.id.regedittextusername, "wangfang");
		// The password holds an ampersand and a space, which would change a query string, so an
		// exact match in the body shows it was encoded.
		type(reg, R.id.regedittextpassword, "p&w 1");
		reg.findViewById(R.id.registerbtn).performClick();
		waitFor(() -> "注册已关闭".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		// sent[0] is the request's query string; the assertion prints it as the failure message.
		assertFalse(sent[0], sent[0].contains("PassWord"));
		assertEquals("p&w 1", sent[1]);
		assertFalse(reg.isFinishing());
	}

	@Test
	public void theUserNameChangesOnTheServerAndInTheSavedLogin() {
		// The password 654321 sent below must be limei's current one for the rename to succeed.
		signIn("limei");
		ChangeUsernameActivity activity = start(ChangeUsernameActivity.class, fromAccountList(0));
		type(activity, R.id.change_username_password, "654321");
		type(activity, R.id.change_username_new, "limei2");
		activity.findViewById(R.id.change_username_submit).performClick();
		waitFor(activity::isFinishing);
		waitFor(() -> "用户名修改成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		Data.User u = server.data().userByName("limei2");
		// After the rename, the new login string is both saved and set statically, and the saved
		// user name follows the new name.
		assertEquals(u.loginstr, login.getString("loginstr", null));
		assertEquals(u.loginstr, UrlConfig.loginString);
		assertEquals("limei2", login.getString("username", null));
	}

	@Test
	public void thePasswordChangesOnlyWithTheOldOne() {
		signIn("zhangwei");
		ChangePasswordActivity activity = start(ChangePasswordActivity.class, fromAccountList(1));
		type(activity, R.id.change_password_old, "bad");
		type(activity, R.id.change_password_new, "abc");
		activity.findViewById(R.id.change_password_submit).performClick();
		// A wrong old password keeps the screen open and shows this toast.
		waitFor(() -> "原密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		assertFalse(activity.isFinishing());
		type(activity, R.id.change_password_old, "123456");
		activity.findViewById(R.id.change_password_submit).performClick();
		waitFor(activity::isFinishing);
		assertEquals("abc", server.data().userByName("zhangwei").password);
		// After a successful change, the server holds the new password while the saved password
		// becomes empty.
		assertEquals("", login.getString("password", null));
	}

	@Test
	public void signedInAccountInfoLogsOutAfterConfirming() {
		signIn("zhangwei");
		UserInfoActivity info = start(UserInfoActivity.class, fromAccountList(3));
		assertEquals(info.getString(R.string.userinfo_username) + "：zhangwei", ((TextView) info.findViewById(R.id.userinfo_showusername)).getText().toString());
		info.findViewById(R.id.userinfo_logoutconfirm).performClick();
		// The positive button confirms the logout: the screen finishes, and both the saved and the
		// static login strings become empty.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(info.isFinishing());
		assertEquals("", login.getString("loginstr", null));
		assertEquals("", UrlConfig.loginString);
	}
}

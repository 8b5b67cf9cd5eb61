/*
 * Tests the app shell: the launcher activity and its entry data, the menu bar list, the screen
 * host with tabs and results, the error dialog screen and the picture grid. Screens are built with
 * Robolectric from the intents that the code under test starts, and server.data() is edited before
 * or during a test to change what the app fetches. startMain waits until the menu bar title exists
 * before any test uses the launcher, and findClickable searches a view tree depth-first with a
 * shared counter.
 */
package cn.zhui.client2672211;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2672211.component.AlertDialogActivity;
import cn.zhui.client2672211.component.LayoutImageView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.DialogUtil;
import unnamed.InnerItem;
import unnamed.ItemGroup;
import unnamed.SourceInfo;

/** The shell: start, home, menu bar, screen host, result dialog, picture grid. */
public class ShellTest extends AppTest {
	private ActivityController<main> startMain() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("cn.zhui.client2672211");
		ActivityController<main> controller = Robolectric.buildActivity(main.class, launch).setup();
		// Waiting for the title view gives the asynchronous start-up time to build the menu bar
		// before tests read it.
		waitFor(() -> controller.get().findViewById(R.id.menubar_bar_title) != null);
		return controller;
	}

	@Test
	public void theAppStartsAndTheLauncherShowsTheEntryAndReloadsIt() throws Exception {
		main activity = startMain().get();
		// The application instance must report mapReady once start-up is done.
		assertTrue(MyApplication.instance.mapReady);
		assertEquals("首页", ((TextView) activity.findViewById(R.id.menubar_bar_title)).getText().toString());
		// Changing the home title on the server and then sending a RELOAD intent shows that the
		// launcher fetches the entry again rather than keeping its first copy.
		server.data().root.getJSONObject("entry").getJSONObject("home").put("title", "新首页");
		activity.onNewIntent(new Intent(activity, main.class).putExtra("RELOAD", true));
		waitFor(() -> ((TextView) activity.findViewById(R.id.menubar_bar_title)).getText().toString().equals("新首页"));
	}

	@Test
	public void theMenuBarOpensItsItemsAndGoesHome() {
		main activity = startMain().get();
		activity.findViewById(R.id.menubar_toggle).performClick();
		// The menu list is a field named list on the title bar's first child, read by reflection;
		// populateItems creates the list's child views so getChildAt can return them.
		ListView list = ReflectionHelpers.getField(((android.view.ViewGroup) activity.findViewById(R.id.base_title_bar)).getChildAt(0), "list");
		shadowOf(list).populateItems();
		// 18 rows for the default entry data; row 1 goes home with CLEAR_TOP, and row 11 opens the
		// personal centre with a URL under the server's address.
		assertEquals(18, list.getAdapter().getCount());
		list.getChildAt(1).performClick();
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		list.getChildAt(11).performClick();
		Intent centre = shadowOf(activity).getNextStartedActivity();
		assertTrue(centre.hasExtra("PersonalCenter"));
		assertTrue(((ActionItem) centre.getSerializableExtra("ActionItem")).url.startsWith(server.url()));
	}

	@Test
	public void aMenuItemWithoutATitleShowsAnEmptyRow() throws Exception {
		// A menu entry without a title field is added before start, so it is part of the loaded
		// menu.
		server.data().root.getJSONObject("entry").getJSONArray("menus").put(new JSONObject().put("zid", 2672211).put("actionId", 401).put("type", 2));
		main activity = startMain().get();
		activity.findViewById(R.id.menubar_toggle).performClick();
		ListView list = ReflectionHelpers.getField(((android.view.ViewGroup) activity.findViewById(R.id.base_title_bar)).getChildAt(0), "list");
		int last = list.getAdapter().getCount() - 1;
		// Scans from the end for the last row whose item has a null title, skipping rows whose
		// item is null.
		while (list.getAdapter().getItem(last) == null || ((ActionItem) list.getAdapter().getItem(last)).title != null) {
			last--;
		}
		// Row 2's view is passed as the convert view, so the check covers a reused row, whose old
		// title must be replaced by an empty string.
		View row = list.getAdapter().getView(last, list.getAdapter().getView(2, null, list), list);
		assertEquals("", ((TextView) row.findViewById(R.id.menubar_title)).getText().toString());
	}

	@Test
	public void theHostShowsTheGroupsActionsAsTabsAndPassesResultsOn() {
		// Two actions of type -5 form the tabs; the first also serves as the screen's own action,
		// so its title becomes the screen title.
		ItemGroup group = new ItemGroup(new JSONObject());
		for (String title : new String[] { "甲", "乙" }) {
			ActionItem item = new ActionItem();
			item.title = title;
			item.type = -5;
			group.items.add(item);
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", (ActionItem) group.items.get(0)).putExtra("InnerItem", new InnerItem(true, null, group));
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		assertEquals("甲", ((TextView) activity.findViewById(R.id.base_title)).getText().toString());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.base_tabs_scroll).getVisibility());
		// Selecting tab 1 must end with an alert dialog being shown.
		activity.selectTab(1, false);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		int[] got = new int[1];
		activity.resultListener = (requestCode, resultCode, data) -> got[0] = requestCode;
		// onActivityResult hands the request code 60234 on to the listener unchanged.
		activity.onActivityResult(60234, 10000, null);
		assertEquals(60234, got[0]);
		activity.menuPanel.setVisibility(View.VISIBLE);
		// A touch on the screen hides a visible menu panel with GONE.
		activity.onScreenTouch();
		waitFor(() -> activity.menuPanel.getVisibility() == View.GONE);
		activity.findViewById(R.id.base_back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aResultWithAnActionOpensTheDialogScreenWhichGoesHomeToReload() throws Exception {
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
		// The action carries uiControl 8; with it, showError starts AlertDialogActivity for result
		// and that screen shows the action's title as its message.
		JSONObject status = new JSONObject().put("success", false).put("message", "失败").put("actions", new org.json.JSONArray().put(new JSONObject().put("title", "请重新进入").put("uiControl", 8)));
		DialogUtil.showError(activity, "失败", new ActionResult(status));
		waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(AlertDialogActivity.class.getName(), intent.getComponent().getClassName());
		AlertDialogActivity dialogScreen = Robolectric.buildActivity(AlertDialogActivity.class, intent).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("请重新进入", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Intent home;
		// Other activities may be started first; the loop skips to the one for main, which must
		// carry RELOAD set to true.
		do {
			home = shadowOf(dialogScreen).getNextStartedActivity();
		} while (!home.getComponent().getClassName().equals(main.class.getName()));
		assertTrue(home.getBooleanExtra("RELOAD", false));
	}

	@Test
	public void aPictureOfTheGridOpensThatPicture() throws Exception {
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
		LayoutImageView grid = new LayoutImageView(activity);
		ArrayList<SourceInfo> pictures = new ArrayList<SourceInfo>();
		for (int i = 0; i < 3; i++) {
			pictures.add(new SourceInfo(new JSONObject().put("sourceId", "p" + i).put("imageUrl", server.url() + "/img/p" + i + ".png")));
		}
		grid.setImageResource(activity, pictures);
		// Index 2 counts from zero, so this is the third clickable view in layout order.
		View third = findClickable(grid, 2, new int[1]);
		assertNotNull(third);
		third.performClick();
		// The click starts a screen whose SourceID extra is the third picture's sourceId.
		assertEquals("p2", shadowOf(activity).getNextStartedActivity().getStringExtra("SourceID"));
	}

	/** The n-th clickable view under the view, in layout order. */
	private static View findClickable(View view, int n, int[] seen) {
		// seen counts clickable views across the whole recursion; the post-increment compares the
		// count before this view, so n is zero-based.
		if (view.hasOnClickListeners() && seen[0]++ == n) {
			return view;
		}
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				View found = findClickable(((android.view.ViewGroup) view).getChildAt(i), n, seen);
				if (found != null) {
					return found;
				}
			}
		}
		// Returning null lets the caller go on with the next sibling, and the top-level call
		// returns null when fewer than n + 1 clickable views exist.
		return null;
	}
}

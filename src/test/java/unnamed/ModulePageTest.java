/*
 * Tests module pages: a type 4 action carrying a module id goes through the dispatcher, the
 * started intent is built into a BaseActivity, and the ModulePageView is the first child of its
 * content. Each test waits until the page draws blocks or shows its web view. It then checks the
 * block children, reloads after resume or refresh, the gallery scroll threads, failed loads with
 * retry, and taps and searches that start other screens. Several tests edit the server's module
 * JSON before loading, so the page is drawn from the changed data.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhui.client2672211.AppTest;
import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import cn.zhui.client2672211.component.ModulePageLayout;
import cn.zhui.client2672211.view.ModulePageView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Module pages opened from the dispatcher against the server stand-in. */
public class ModulePageTest extends AppTest {
	/**
	 * Reassigned by every call to started; it is the activity the dispatcher ran in, and its
	 * content also serves as the inline container in the first test.
	 */
	private BaseActivity host;

	private ActionItem module(int actionId) throws Exception {
		// Only actionId varies: type 4, keepHistory true, the fixed zid, sourceId "0", and an
		// empty url and actionParam.
		return new ActionItem(new JSONObject().put("zid", 2672211).put("actionId", actionId).put("sourceId", "0").put("actionParam", "").put("type", 4).put("url", "").put("keepHistory", true));
	}

	/** Opens the action as the app does and returns the module page view of the started screen. */
	private ModulePageView open(ActionItem item) {
		return show(started(item));
	}

	private Intent started(ActionItem item) {
		host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		DialogUtil.handleAction(host, item, null);
		// The dispatcher may start the screen later, so the queue is polled before the intent is
		// taken off it.
		waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
		return shadowOf(host).getNextStartedActivity();
	}

	private static ModulePageView show(Intent intent) {
		// The page view is the first child of the started screen's content.
		return (ModulePageView) Robolectric.buildActivity(BaseActivity.class, intent).setup().get().content.getChildAt(0);
	}

	private static void setServer(String url) {
		// Later requests go to this server_url preference; one test points it at an image path so
		// that the answer cannot be read.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("server_url", url).commit();
	}

	private static void waitShown(ModulePageView view) {
		// A page counts as shown once the renderer has a child or the web view is visible, which
		// covers both block pages and HTML pages.
		waitFor(() -> ModulePageView.getRenderer(view).getChildCount() > 0 || ModulePageView.getWebView(view).getVisibility() == View.VISIBLE);
	}

	@Test
	public void aModuleActionOpensItsPageAsAScreenOrInTheContainer() throws Exception {
		ModulePageView view = open(module(1));
		waitShown(view);
		assertEquals(1, ModulePageView.getModule(view).moduleId);
		// With a container and layout params, the dispatcher adds the page to host.content instead
		// of starting a screen; -1 for width and height is MATCH_PARENT.
		DialogUtil.handleAction(host, module(2), null, -1, host.content, new RelativeLayout.LayoutParams(-1, -1));
		waitFor(() -> host.content.getChildCount() > 0);
		ModulePageView inline = (ModulePageView) host.content.getChildAt(0);
		waitShown(inline);
		assertEquals(2, ModulePageView.getModuleId(inline));
	}

	@Test
	public void aModuleShowsItsBlocksOverItsBackgroundOrItsHtml() throws Exception {
		ModulePageView home = open(module(1));
		waitShown(home);
		assertEquals(View.VISIBLE, ModulePageView.getContentLayout(home).getVisibility());
		assertEquals(View.GONE, ModulePageView.getWebView(home).getVisibility());
		// The background is set later, so the test waits for it to become a BitmapDrawable.
		waitFor(() -> ModulePageView.getContentLayout(home).getBackground() instanceof BitmapDrawable);
		// Module 2 is shown with its block layout hidden, and loading has ended once it shows.
		ModulePageView about = open(module(2));
		waitShown(about);
		assertEquals(View.GONE, ModulePageView.getContentLayout(about).getVisibility());
		assertFalse(ModulePageView.isLoading(about));
	}

	@Test
	public void comingBackOrTheTitleBarsRefreshShowsTheModuleAnew() throws Exception {
		org.robolectric.android.controller.ActivityController<BaseActivity> screen = Robolectric.buildActivity(BaseActivity.class, started(module(1))).setup();
		ModulePageLayout layout = ModulePageView.getRenderer((ModulePageView) screen.get().content.getChildAt(0));
		// Module 1 draws 10 children, and group 1 of block 7 shows up as renderer child 8, the
		// child read after each reload.
		waitFor(() -> layout.getChildCount() == 10);
		// The server JSON is edited in place, so the next fetch of module 1 returns the new title.
		JSONObject row = server.data().find("modules", "moduleId", 1).getJSONArray("blocks").getJSONObject(7).getJSONArray("groups").getJSONObject(1);
		row.put("title", "新会员福利");
		// Pause, stop, restart and resume must fetch the page again; the same renderer stays and
		// only its children are replaced.
		screen.pause().stop().restart().resume();
		waitFor(() -> layout.getChildCount() == 10 && "新会员福利".equals(((ItemTextView) layout.getChildAt(8)).itemText.getText().toString()));
		row.put("title", "会员福利日");
		// The title bar's action button also reloads, seen as the second title change.
		screen.get().findViewById(R.id.base_action).performClick();
		waitFor(() -> layout.getChildCount() == 10 && "会员福利日".equals(((ItemTextView) layout.getChildAt(8)).itemText.getText().toString()));
	}

	/** The live threads that run the task class. */
	private static long running(Class<?> task) {
		// Counts the threads whose current stack has any frame of the given class, so a task is
		// counted only while one of its methods is running.
		return Thread.getAllStackTraces().values().stream().filter(s -> java.util.Arrays.stream(s).anyMatch(e -> e.getClassName().equals(task.getName()))).count();
	}

	@Test
	public void drawingThePageAgainOrClosingItEndsTheGalleriesScrollThreads() throws Exception {
		// Baselines are taken first because threads from earlier tests may still be alive.
		long galleries = running(GalleryAutoScrollTask.class), dotted = running(PointGalleryAutoScrollTask.class);
		org.robolectric.android.controller.ActivityController<BaseActivity> screen = Robolectric.buildActivity(BaseActivity.class, started(module(1))).setup();
		ModulePageLayout layout = ModulePageView.getRenderer((ModulePageView) screen.get().content.getChildAt(0));
		// The first drawing starts one gallery thread above the baseline.
		waitFor(() -> layout.getChildCount() == 10 && running(GalleryAutoScrollTask.class) == galleries + 1);
		View first = layout.getChildAt(1);
		screen.get().findViewById(R.id.base_action).performClick();
		// A redraw replaces child 1, checked by identity against the earlier view.
		waitFor(() -> layout.getChildCount() == 10 && layout.getChildAt(1) != first);
		// After the redraw each task still has exactly one thread above the baseline, so the
		// threads of the old drawing ended.
		waitFor(() -> running(GalleryAutoScrollTask.class) == galleries + 1 && running(PointGalleryAutoScrollTask.class) == dotted + 1);
		screen.pause().stop().destroy();
		// Destroying the screen brings both counts back to their baselines.
		waitFor(() -> running(GalleryAutoScrollTask.class) == galleries && running(PointGalleryAutoScrollTask.class) == dotted);
	}

	@Test
	public void aRollerOfOnePageKeepsOneViewOnItsFrontFace() throws Exception {
		// Block 4 is cut to its first group by removing index 2 and then index 1; removing the
		// higher index first keeps the lower one valid.
		org.json.JSONArray groups = server.data().find("modules", "moduleId", 1).getJSONArray("blocks").getJSONObject(4).getJSONArray("groups");
		groups.remove(2);
		groups.remove(1);
		ModulePageLayout layout = ModulePageView.getRenderer(open(module(1)));
		waitFor(() -> layout.getChildCount() == 10);
		RollerLayout roller = (RollerLayout) layout.getChildAt(4);
		// Message 1 is sent twice to the page's handler and the main looper is drained; the
		// one-page roller must still hold a single view on its front.
		layout.handler.sendEmptyMessage(1);
		layout.handler.sendEmptyMessage(1);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(1, roller.roller.front.getChildCount());
	}

	@Test
	public void aFailedLoadListsItsActionsAndRetryWorks() throws Exception {
		// Module 3 fails to load; the alert lists a login item and the retry string.
		ModulePageView view = open(module(3));
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertArrayEquals(new CharSequence[] { "登录", host.getString(R.string.global_retry) }, shadowOf(dialog).getItems());
		assertFalse(ModulePageView.isLoading(view));
		// The retry runs while a login string for a fixture user is set; the finally block clears
		// it so later tests start signed out.
		UrlConfig.loginString = server.data().login(server.data().userByName("zhangwei"));
		try {
			shadowOf(dialog).clickOnItem(1);
			waitShown(view);
		} finally {
			UrlConfig.loginString = "";
		}
		ModuleListLayout rows = (ModuleListLayout) ModulePageView.getRenderer(view).getChildAt(0);
		// Row 0 is built straight from the adapter; a non-zero alpha means its title colour is not
		// fully transparent.
		View row = rows.list.getAdapter().getView(0, null, rows.list);
		assertTrue(android.graphics.Color.alpha(((android.widget.TextView) row.findViewById(R.id.item_title)).getCurrentTextColor()) > 0);
	}

	@Test
	public void anUnreadableAnswerOffersRetryThatWorks() throws Exception {
		Intent intent = started(module(1));
		// The intent is taken before the URL changes, so only the page's own load reads the broken
		// URL; the trailing # makes anything appended a URL fragment.
		setServer(server.url() + "/img/broken.png#");
		ModulePageView view = show(intent);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertFalse(ModulePageView.isLoading(view));
		setServer(server.url());
		// With the server URL restored, the positive button retries and the page shows.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitShown(view);
	}

	@Test
	public void theHomeModuleDrawsEveryKindOfBlock() throws Exception {
		ModulePageLayout layout = ModulePageView.getRenderer(open(module(1)));
		waitFor(() -> layout.getChildCount() == 10);
		// Children 0 to 9 follow module 1's block order: dotted gallery, gallery, grid of 4, list
		// of 2, roller, search bar, inflated view, child 8 with its text, and a framed image.
		PointGalleryLayout dots = (PointGalleryLayout) layout.getChildAt(0);
		assertEquals(View.VISIBLE, dots.pointPage.getVisibility());
		assertEquals(3, dots.gallery.getCount());
		assertTrue(layout.getChildAt(1) instanceof GalleryLayout);
		assertEquals(4, ((ModuleGridLayout) layout.getChildAt(2)).grid.getCount());
		assertEquals(2, ((ModuleListLayout) layout.getChildAt(3)).list.getCount());
		RollerLayout roller = (RollerLayout) layout.getChildAt(4);
		waitFor(() -> roller.roller.front.getChildCount() == 1 && roller.roller.back.getChildCount() == 1);
		assertTrue(layout.getChildAt(5) instanceof SearchBarLayout);
		assertTrue(layout.getChildAt(6) instanceof InflatedViewLayout);
		assertEquals("会员福利", ((ItemTextView) layout.getChildAt(8)).itemText.getText().toString());
		assertTrue(layout.getChildAt(9) instanceof FrameImageLayout);
		// The dotted gallery scrolls on its own to position 1, and the first-item state at index 0
		// turns false.
		waitFor(() -> dots.gallery.getSelectedItemPosition() == 1 && !ModulePageLayout.getFirstItemStates(layout).get(0));
		BaseActivity page = (BaseActivity) ModulePageLayout.getHostContext(layout);
		// A down event on the gallery and then a move on the activity leave the activity's popup
		// not touchable.
		dots.gallery.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1, 1, 0));
		assertFalse(page.popup.isTouchable());
	}

	@Test
	public void aTapRunsTheSelectedActionWithItsGroup() throws Exception {
		ModulePageLayout layout = ModulePageView.getRenderer(open(module(1)));
		waitFor(() -> layout.getChildCount() == 10);
		BaseActivity page = (BaseActivity) ModulePageLayout.getHostContext(layout);
		android.widget.GridView grid = ((ModuleGridLayout) layout.getChildAt(2)).grid;
		// Clicking grid item 1 starts a screen whose ActionItem has actionId 3 and whose InnerItem
		// group holds 2 items.
		grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
		waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
		Intent next = shadowOf(page).getNextStartedActivity();
		assertEquals(3, ((ActionItem) next.getSerializableExtra("ActionItem")).actionId);
		assertEquals(2, ((InnerItem) next.getSerializableExtra("InnerItem")).group.items.size());
	}

	@Test
	public void aSearchPutsTheTextIntoTheSearchUrl() throws Exception {
		ModulePageLayout layout = ModulePageView.getRenderer(open(module(1)));
		waitFor(() -> layout.getChildCount() == 10);
		SearchBarLayout search = (SearchBarLayout) layout.getChildAt(5);
		// The expected WebUrl is the search base plus the text encoded by the one-argument
		// URLEncoder.encode, which uses the platform default charset.
		search.input.setText("连衣裙");
		search.searchButton.performClick();
		waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
		assertEquals("http://m.search.example/s?word=" + java.net.URLEncoder.encode("连衣裙"), shadowOf(host).getNextStartedActivity().getStringExtra("WebUrl"));
	}
}

/*
 * Drives the shop home, the share screen and both picture viewers under Robolectric. Each screen
 * is built from the intent that the step before it recorded on a shadowed activity, so no real
 * activity launch happens. A host BaseActivity issues actions, and openShop turns the started
 * intent into the shop home view. The goods, firstTitle and tap helpers read and poke that view
 * through its static accessors. Background loads are awaited with waitFor before asserting, and
 * some checks also read what the server recorded.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;

import cn.zhui.client2672211.AppTest;
import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.ImageViewDialogActivity;
import cn.zhui.client2672211.ImageViewerActivity;
import cn.zhui.client2672211.R;
import cn.zhui.client2672211.ShareActivity;
import cn.zhui.client2672211.main;
import cn.zhui.client2672211.component.LayoutImageView;
import cn.zhui.client2672211.view.ContentShowView;
import cn.zhui.client2672211.view.WeShopShopHomeView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The shop home (search, categories, paging), sharing and the picture viewers, opened as the app opens them. */
public class ShopTest extends AppTest {
	/**
	 * JUnit makes a new instance for each test, so every test gets its own host with an empty
	 * queue of started activities.
	 */
	private final BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();

	/** Opens shop 1 through the dispatcher (type 200010) and waits for its first page of goods. */
	private WeShopShopHomeView openShop() throws Exception {
		ActionItem item = new ActionItem(new JSONObject().put("type", 200010).put("actionParam", "&shopId=1").put("keepHistory", true));
		DialogUtil.handleAction(host, item, null);
		// The dispatcher may start the activity later, so this polls peekNextStartedActivity,
		// which looks without consuming. The next line then takes that same intent with
		// getNextStartedActivity.
		waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
		// The shop home is expected as the first child of the activity's content group. The cast
		// throws ClassCastException if the action opened a different view.
		WeShopShopHomeView view = (WeShopShopHomeView) activity.content.getChildAt(0);
		// Waiting for a non-null adapter marks the first page of goods as loaded, which is also
		// what goods relies on.
		waitFor(() -> WeShopShopHomeView.getAdapter(view) != null);
		return view;
	}

	/**
	 * Each adapter item is one row holding a list of goods, so the row sizes are summed; rows of
	 * 2, 2 and 1 give 5. It returns -1 when there is no adapter yet, which keeps that case apart
	 * from an empty result of 0.
	 */
	private static int goods(WeShopShopHomeView view) {
		if (WeShopShopHomeView.getAdapter(view) == null)
			return -1;
		int n = 0;
		for (int i = 0; i < WeShopShopHomeView.getAdapter(view).getCount(); i++)
			n += ((ArrayList) WeShopShopHomeView.getAdapter(view).getItem(i)).size();
		return n;
	}

	/**
	 * Reads the first good of the first row. It throws if the adapter or that row is empty, so
	 * call it only after a wait has confirmed goods.
	 */
	private static String firstTitle(WeShopShopHomeView view) {
		return ((CommodityItem) ((ArrayList) WeShopShopHomeView.getAdapter(view).getItem(0)).get(0)).title;
	}

	/**
	 * Sends a down and an up two pixels inside the view's top-left corner, in window coordinates,
	 * through the activity's own touch dispatch. Unlike performClick, this also moves focus, which
	 * the search field reacts to.
	 */
	private static void tap(android.app.Activity activity, View v) {
		int[] at = new int[2];
		v.getLocationInWindow(at);
		long now = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 2, at[1] + 2, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, at[0] + 2, at[1] + 2, 0));
		// Idling the main looper runs the handlers the touch posted before the caller asserts.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/**
	 * The first page holds 20 goods. Selecting the last row loads the next page, bringing the
	 * total to 25 and marking the list fully loaded.
	 */
	@Test
	public void shopHomeShowsTheShopAndPagesItsGoods() throws Exception {
		WeShopShopHomeView view = openShop();
		BaseActivity activity = WeShopShopHomeView.getActivity(view);
		assertEquals("小崔数码旗舰店", ((android.widget.TextView) activity.findViewById(R.id.base_title)).getText().toString());
		assertEquals(20, goods(view));
		WeShopShopHomeView.ProductList list = WeShopShopHomeView.getListView(view);
		list.setSelection(WeShopShopHomeView.getAdapter(view).getCount() - 1);
		// The wait also requires the loading dialog to be gone, so the checks that follow do not
		// race the end of the load.
		waitFor(() -> goods(view) == 25 && !WeShopShopHomeView.getLoadingDialog(view).isShowing());
		assertTrue(list.allLoaded);
		// The first title is unchanged, which shows the new page was appended after the existing
		// rows rather than replacing them.
		assertEquals("华为 Mate 60", firstTitle(view));
	}

	@Test
	public void theSearchFieldWidensSearchesAndShrinks() throws Exception {
		WeShopShopHomeView view = openShop();
		BaseActivity activity = WeShopShopHomeView.getActivity(view);
		// Focusing the field by a real tap widens it to match its parent.
		tap(activity, WeShopShopHomeView.getSearchEdit(view));
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, WeShopShopHomeView.getSearchEdit(view).getLayoutParams().width);
		WeShopShopHomeView.getSearchEdit(view).setText("小米");
		// The search replaces the goods with the 3 matches, clears the text and shrinks the field
		// back to wrap its content.
		WeShopShopHomeView.getSearchEdit(view).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor(() -> goods(view) == 3);
		assertEquals("", WeShopShopHomeView.getSearchEdit(view).getText().toString());
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, WeShopShopHomeView.getSearchEdit(view).getLayoutParams().width);
		// Tapping the list moves focus away from the field; the count must stay at 3, so leaving
		// the field does not reload the full list.
		tap(activity, WeShopShopHomeView.getListView(view));
		assertEquals(3, goods(view));
	}

	@Test
	public void aLeafCategoryOrSubCategoryShowsItsGoods() throws Exception {
		WeShopShopHomeView view = openShop();
		ShopHomeCategoryPanel panel = WeShopShopHomeView.getCategoryPanel(view);
		((ViewGroup) WeShopShopHomeView.getSearchEdit(view).getParent()).getChildAt(0).performClick();
		// The category button is the first sibling of the search field, and clicking it shows the
		// panel's expandable list.
		ExpandableListView list = (ExpandableListView) panel.findViewById(R.id.category_list);
		assertEquals(View.VISIBLE, list.getVisibility());
		// A fresh group view is built only to pass in as the clicked view. performItemClick needs
		// the group's flat position, which is derived from its packed position.
		View accessories = list.getExpandableListAdapter().getGroupView(2, false, null, list);
		list.performItemClick(accessories, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(2)), 13);
		// Group 2 is a leaf category, so clicking it loads its 4 goods at once.
		waitFor(() -> goods(view) == 4);
		assertEquals("65W 充电器", firstTitle(view));
		// Child 1 of group 1 is a sub-category. The wait also checks the first title, so a list
		// that merely happened to have 3 goods would not pass.
		list.getExpandableListAdapter().getChildView(1, 1, false, null, list).performClick();
		waitFor(() -> goods(view) == 3 && firstTitle(view).startsWith("华为 MatePad"));
	}

	/** The content page's share button opens the share screen; a share opens its form. */
	@Test
	public void aContentPageIsSharedAndItsFormOpens() throws Exception {
		// The page is fetched synchronously with ApiClient.loadPage and passed as the
		// "HtmlPageInfo" extra, so the activity starts with its content already present.
		ActionItem item = new ActionItem(new JSONObject().put("type", 1).put("actionId", 31).put("zid", 2672211).put("keepHistory", true));
		Intent page = new Intent(host, BaseActivity.class).putExtra("HtmlPageInfo", ApiClient.loadPage(host, 2672211, 31, "", "", 1, 0, "", "", 680, item, false)).putExtra("ActionItem", item);
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, page).setup().get();
		((ContentShowView) activity.content.getChildAt(0)).findViewById(R.id.content_show_share).performClick();
		// The share button only records an intent for ShareActivity, so the share screen is built
		// here from that intent.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), intent.getComponent().getClassName());
		ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
		GridView grid = (GridView) share.findViewById(R.id.share_grid);
		// Grid position 2 uploads the share and then finishes the share screen, so waiting for
		// isFinishing also covers the upload.
		grid.performItemClick(null, 2, 2);
		waitFor(() -> share.isFinishing());
		Intent form = shadowOf(share).getNextStartedActivity();
		// The form opens with type 3 and share type 3, and carries a successful form-list
		// response.
		assertEquals(3, ((ActionItem) form.getSerializableExtra("ActionItem")).type);
		assertEquals(3, form.getIntExtra("ShareType", 0));
		assertTrue(((ActionResponse) form.getSerializableExtra("ApiFormShowList")).status.success);
		// The server's record holds the page title, an empty description and the page's action id
		// 31.
		JSONObject recorded = server.data().list("shares").getJSONObject(0);
		assertEquals("公司简介", recorded.getString("title"));
		assertEquals("", recorded.getString("description"));
		assertEquals(31, recorded.getJSONObject("actionItem").getInt("actionId"));
	}

	@Test
	public void weChatTargetsNeedWeChatAndAFailedShareTakesTheDialogDown() throws Exception {
		// This item has no title, which the failing share below depends on.
		ActionItem item = new ActionItem(new JSONObject().put("type", 1).put("actionId", 31));
		ShareActivity share = Robolectric.buildActivity(ShareActivity.class, new Intent(host, ShareActivity.class).putExtra("ActionItem", item)).setup().get();
		GridView grid = (GridView) share.findViewById(R.id.share_grid);
		// Position 0 needs another app that is absent here, so the ShareError_02 alert appears
		// synchronously, without any wait.
		grid.performItemClick(null, 0, 0);
		assertEquals(share.getString(R.string.ShareError_02), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		grid.performItemClick(null, 2, 2);
		// The failed share must close the loading dialog and show its failure message in an alert;
		// none of it may leave a recorded share.
		waitFor(() -> !ShareActivity.getLoadingDialog(share).isShowing() && "分享标题不能为空".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		assertEquals(0, server.data().list("shares").length());
	}

	@Test
	public void aPictureOfTheGridOpensTheDialogAndThenTheViewer() throws Exception {
		// Holds one picture whose click opens the dialog viewer for that picture.
		LayoutImageView pictures = new LayoutImageView(host);
		ArrayList<SourceInfo> list = new ArrayList<SourceInfo>();
		list.add(new SourceInfo(new JSONObject().put("sourceId", "501").put("imageUrl", server.url() + "/img/photo/501.png")));
		pictures.setImageResource(host, list);
		((ViewGroup) pictures.getChildAt(0)).getChildAt(0).performClick();
		Intent intent = shadowOf(host).getNextStartedActivity();
		assertEquals(ImageViewDialogActivity.class.getName(), intent.getComponent().getClassName());
		ImageViewDialogActivity dialog = Robolectric.buildActivity(ImageViewDialogActivity.class, intent).setup().get();
		ImageView image = (ImageView) dialog.findViewById(R.id.image_dialog_image);
		// The dialog fetches its image in the background, so a BitmapDrawable means the download
		// was decoded.
		waitFor(() -> image.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
		// Clicking the image hands its source id 501 to the full viewer and finishes the dialog.
		image.performClick();
		Intent viewer = shadowOf(dialog).getNextStartedActivity();
		assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
		assertEquals("501", viewer.getStringExtra("SourceID"));
		assertTrue(dialog.isFinishing());
	}

	@Test
	public void theViewerShowsThePictureAndItsControlsGoHomeDownloadAndClose() throws Exception {
		ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, new Intent(host, ImageViewerActivity.class).putExtra("SourceID", "502")).setup().get();
		WebView web = (WebView) viewer.findViewById(R.id.image_viewer_web);
		// The viewer resolves the id "502" to that picture's URL and loads it into the WebView.
		waitFor(() -> (server.url() + "/img/photo/502.png").equals(shadowOf(web).getLastLoadedUrl()));
		View controls = viewer.findViewById(R.id.image_viewer_controls);
		long now = SystemClock.uptimeMillis();
		// A single touch-down on the web page shows the controls; the hide button then sets them
		// GONE.
		web.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(View.VISIBLE, controls.getVisibility());
		viewer.findViewById(R.id.image_viewer_hide).performClick();
		assertEquals(View.GONE, controls.getVisibility());
		GridView grid = (GridView) viewer.findViewById(R.id.image_viewer_grid);
		// Grid item 1 saves the picture into the app's external pictures folder as the id plus
		// ".png". The toast reports the saved path, and the file must be non-empty.
		grid.getAdapter().getView(1, null, grid).performClick();
		File saved = new File(viewer.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "502.png");
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(viewer.getString(R.string.image_saved) + saved.getPath(), ShadowToast.getTextOfLatestToast());
		assertTrue(saved.length() > 0);
		// Grid item 0 goes home to main with clear-top and single-top, so an existing main is
		// reused instead of stacked.
		grid.getAdapter().getView(0, null, grid).performClick();
		Intent home = shadowOf(viewer).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
		viewer.findViewById(R.id.image_viewer_close).performClick();
		assertTrue(viewer.isFinishing());
		// An id the server cannot resolve ends with the unknown_error toast instead of a page
		// load.
		ImageViewerActivity missing = Robolectric.buildActivity(ImageViewerActivity.class, new Intent(host, ImageViewerActivity.class).putExtra("SourceID", "999")).setup().get();
		waitFor(() -> missing.getString(R.string.unknown_error).equals(ShadowToast.getTextOfLatestToast()));
	}
}

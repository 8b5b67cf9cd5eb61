/*
 * Opens each kind of list view through the dispatcher and checks its rows against the stub
 * server's data. open() sets the list type, dispatches from a fresh BaseActivity, builds the
 * screen started for a result and returns that screen's top view, cast to whatever the caller
 * assigns it to. Paging tests rely on list 500 returning 50 rows first and 60 after the next page.
 * The failure tests remove list 500 (index 1 of "lists") from the stub data, then put it back
 * before retrying.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2672211.AppTest;
import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.component.XListView;
import cn.zhui.client2672211.view.CListFullView;
import cn.zhui.client2672211.view.CListGalleryView;
import cn.zhui.client2672211.view.CListGridImgTxtView;
import cn.zhui.client2672211.view.CListGridView;
import cn.zhui.client2672211.view.CListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The lists: favourites from the dispatcher, paging, reload after type 261, the failure dialog. */
public class ListsTest extends AppTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Every action targets site 2672211 with source id "0", no extra params and keepHistory set.
	 */
	private ActionItem action(int type, int actionId) {
		ActionItem item = new ActionItem();
		item.type = type;
		item.zid = 2672211;
		item.actionId = actionId;
		item.sourceId = "0";
		item.actionParam = "";
		item.keepHistory = true;
		return item;
	}

	private void login(boolean in) {
		// Signed in as the stub user zhangwei, or with an empty login string.
		UrlConfig.loginString = in ? server.data().login(server.data().userByName("zhangwei")) : "";
	}

	/** The view of the list screen that the dispatcher opens for the action from a BaseActivity. */
	@SuppressWarnings("unchecked")
	private <T> T open(ActionItem item, int listType) {
		// listType picks which list view the screen builds. A mismatch with the caller's expected
		// type shows up as a ClassCastException at the caller.
		item.listType = listType;
		BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
		DialogUtil.handleAction(home, item, null);
		// The list screen is started for a result, so the result queue is polled, not the plain
		// one.
		waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
		return (T) Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivityForResult().intent).setup().get().content.getChildAt(0);
	}

	/** The rows that the text list's ListView shows (its footer not counted). */
	private static int rows(CListView list) {
		ListView view = CListView.getListView(list);
		// Returns -1 while the adapter is unset, so a wait for a count cannot match before the
		// first load; footer views are subtracted.
		return view.getAdapter() == null ? -1 : view.getCount() - view.getFooterViewsCount();
	}

	private static String title(CListView list, int row) {
		return ((CommodityItem) CListView.getListView(list).getItemAtPosition(row)).title;
	}

	@Test
	public void theFavouritesOpenFromTheDispatcher() {
		login(true);
		CListView list = open(action(6, 600), 0);
		waitFor(() -> rows(list) == 3);
		assertEquals("商品6", title(list, 0));
	}

	@Test
	public void aType2ListOpensFromTheDispatcherByItsListType() {
		BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem item = action(2, 502);
		item.listType = 4;
		DialogUtil.handleAction(home, item, null);
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		assertEquals(3, CListFullView.getListView((CListFullView) screen.content.getChildAt(0)).getAdapter().getCount());
	}

	@Test
	public void scrollingToTheBottomLoadsTheNextFiftyRows() {
		CListView list = open(action(2, 500), 5);
		waitFor(() -> rows(list) == 50);
		// Selecting row 49, the last of 50, reaches the bottom and loads the next page, which
		// brings the total to 60.
		CListView.getListView(list).setSelection(49);
		waitFor(() -> rows(list) == 60);
		assertEquals("商品60", title(list, 59));
	}

	@Test
	public void aType261ListReloadsWhenARowReturns() {
		login(true);
		CListView list = open(action(261, 600), 0);
		waitFor(() -> rows(list) == 3);
		BaseActivity screen = CListView.getActivity(list);
		// Tapping a row starts its screen for a result. The favourite shown first is then removed
		// on the server, and RESULT_OK must make the type 261 list reload to two rows.
		CListView.getListView(list).getChildAt(0).performClick();
		waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
		server.data().list("favorites").remove(server.data().list("favorites").length() - 1);
		shadowOf(screen).callOnActivityResult(shadowOf(screen).getNextStartedActivityForResult().requestCode, Activity.RESULT_OK, null);
		waitFor(() -> rows(list) == 2);
		assertEquals("商品5", title(list, 0));
	}

	@Test
	public void aFailedLaterPageShowsItsMessageAndRetryShowsTheRows() {
		CListView list = open(action(2, 500), 5);
		waitFor(() -> rows(list) == 50);
		Object rows500 = server.data().list("lists").remove(1);
		CListView.getListView(list).setSelection(49);
		// The failed page leaves the list with one row, and a dialog titled with the server's
		// message offers retry as its first item.
		waitFor(() -> rows(list) == 1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("列表500不存在", shadowOf(dialog).getTitle().toString());
		assertEquals("重试", shadowOf(dialog).getItems()[0].toString());
		// List 500 is restored before retry is tapped, so the retry loads the full 60 rows.
		server.data().list("lists").put(rows500);
		shadowOf(dialog).clickOnItem(0);
		waitFor(() -> rows(list) == 60);
		assertEquals("商品60", title(list, 59));
	}

	@Test
	public void tappingAFullListItemThatUnfavouritesRemovesIt() throws Exception {
		CListFullView full = open(action(2, 502), 4);
		ListView list = CListFullView.getListView(full);
		// Tapping the first full-list item unfavourites it, leaving two items with image 202
		// first.
		list.getAdapter().getView(0, null, list).performClick();
		assertEquals(2, list.getAdapter().getCount());
		assertEquals(202, ((GalleryImage) list.getAdapter().getItem(0)).id);
	}

	@Test
	public void theMoreFooterShowsItsSpinnerWhenClicked() {
		XListView list = new XListView(context);
		View spinner = list.footer.findViewById(cn.zhui.client2672211.R.id.pull_more_hint_icon);
		// The footer's spinner starts invisible and shows after a click on the footer.
		assertEquals(View.INVISIBLE, spinner.getVisibility());
		list.footer.performClick();
		assertEquals(View.VISIBLE, spinner.getVisibility());
	}

	private static String firstTitle(GridView grid) {
		// Returns null while the grid's first item is not a CommodityItem, i.e. while image cells
		// are still shown.
		return grid.getAdapter().getItem(0) instanceof CommodityItem ? ((CommodityItem) grid.getAdapter().getItem(0)).title : null;
	}

	@Test
	public void tappingAnImageCellLoadsItsCategory() throws Exception {
		CListGridView view = open(action(2, 501), 1);
		GridView grid = (GridView) view.getChildAt(1);
		// The grid first shows three image cells; tapping the first loads its category, headed by
		// "上衣1", and still three items.
		assertEquals(3, grid.getAdapter().getCount());
		grid.getAdapter().getView(0, null, grid).performClick();
		waitFor(() -> "上衣1".equals(firstTitle(grid)));
		assertEquals(3, grid.getAdapter().getCount());
	}

	@Test
	public void choosingACategoryHighlightsItAndReloads() throws Exception {
		CListGridView view = open(action(2, 501), 1);
		ListView rows = (ListView) view.getChildAt(0);
		GridView grid = (GridView) view.getChildAt(1);
		// Tapping the title of category row 1 loads four items headed by "裤子1" and draws that
		// title in action_text_selected.
		rows.getAdapter().getView(1, null, rows).findViewById(cn.zhui.client2672211.R.id.item_title).performClick();
		waitFor(() -> "裤子1".equals(firstTitle(grid)));
		assertEquals(4, grid.getAdapter().getCount());
		TextView title = (TextView) rows.getAdapter().getView(1, null, rows).findViewById(cn.zhui.client2672211.R.id.item_title);
		assertEquals(context.getColor(cn.zhui.client2672211.R.color.action_text_selected), title.getCurrentTextColor());
	}

	@Test
	public void selectingTheLastBannerLoadsTheNextPage() throws Exception {
		CListGalleryView view = open(action(2, 500), 2);
		waitFor(() -> CListGalleryView.getItems(view).size() == 50);
		// The listener is called directly with position 49 of 50 loaded banners, the last one,
		// which must load the next page.
		new GalleryItemSelectListener(view, CListGalleryView.getResult(view)).onItemSelected(null, null, 49, 49);
		waitFor(() -> CListGalleryView.getGridView(view).getAdapter().getCount() == 60);
	}

	@Test
	public void aFailedNextBannerPageEndsLoadingAndRetryLoadsIt() throws Exception {
		CListGalleryView view = open(action(2, 500), 2);
		waitFor(() -> CListGalleryView.getItems(view).size() == 50);
		Object rows500 = server.data().list("lists").remove(1);
		new GalleryItemSelectListener(view, CListGalleryView.getResult(view)).onItemSelected(null, null, 49, 49);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// Once the failure dialog shows, the view must no longer be loading, or the retry that
		// follows could not load again.
		assertEquals(false, CListGalleryView.isLoading(view));
		server.data().list("lists").put(rows500);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		waitFor(() -> CListGalleryView.getGridView(view).getAdapter().getCount() == 60);
	}

	@Test
	public void tappingAGalleryImageReloadsWithItsParam() throws Exception {
		CListGalleryView view = open(action(2, 501), 2);
		waitFor(() -> CListGalleryView.getGridView(view).getAdapter() != null);
		AdapterView gallery = CListGalleryView.getGridView(view);
		gallery.getAdapter().getView(0, null, gallery).performClick();
		// Tapping the first gallery image reloads with its param and yields three items headed by
		// "上衣1".
		waitFor(() -> CListGalleryView.getItems(view).size() == 3);
		assertEquals("上衣1", ((CommodityItem) gallery.getAdapter().getItem(0)).title);
	}

	@Test
	public void theImageTextGridDrawsStyledCellsAndPagesOnScroll() throws Exception {
		CListGridImgTxtView styled = open(action(2, 506), 3);
		waitFor(() -> CListGridImgTxtView.getGridView(styled).getAdapter() != null);
		GridView cells = CListGridImgTxtView.getGridView(styled);
		View cell = cells.getAdapter().getView(1, null, cells);
		TextView label = (TextView) cell.findViewById(cn.zhui.client2672211.R.id.tab_label);
		assertEquals("热卖", label.getText().toString());
		// Cell 1 of list 506 carries the label "热卖" drawn on a 0xFF50892B background.
		assertEquals(0xFF50892B, ((ColorDrawable) label.getBackground()).getColor());
		CListGridImgTxtView view = open(action(2, 500), 3);
		waitFor(() -> CListGridImgTxtView.getCommodityItems(view).size() == 50);
		// onScroll with first 40, visible 10 and total 50: 40 + 10 reaches the end of the 50 rows,
		// so the next page loads to 60.
		new GridScrollListener(view).onScroll(null, 40, 10, 50);
		waitFor(() -> CListGridImgTxtView.getCommodityItems(view).size() == 60);
	}

	@Test
	public void tappingAnImageTextGridImageLoadsItsCategory() throws Exception {
		CListGridImgTxtView view = open(action(2, 501), 3);
		waitFor(() -> CListGridImgTxtView.getGridView(view).getAdapter() != null);
		GridView cells = CListGridImgTxtView.getGridView(view);
		cells.getAdapter().getView(0, null, cells).performClick();
		// Tapping the first image cell loads its category: three items headed by "上衣1".
		waitFor(() -> CListGridImgTxtView.getCommodityItems(view).size() == 3);
		assertEquals("上衣1", ((CommodityItem) cells.getAdapter().getItem(0)).title);
	}
}

/*
 * Exercises comment lists opened through the dispatcher: type 222 with item and recipient
 * parameters for product comments, and type 17 with a target id for content comments. The open
 * helper builds the started screen, takes its first content child as the list view and waits until
 * comments arrive or the loaded page is empty. Static accessors on WeShopCommentListView expose
 * its internal state for the checks. Tests replace server handlers with server.on to force
 * failures or fixed pages, and change the login string to act as different users. The tests cover
 * paging, reloads, the own-comments filter, replies, approvals, deletion, avatar taps, writing a
 * review with a picture and the product page's comment block.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2672211.AppTest;
import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.MyApplication;
import cn.zhui.client2672211.R;
import cn.zhui.client2672211.view.WeShopCommentListView;
import cn.zhui.client2672211.view.WeShopEvaluationView;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

/** Comment lists opened from the dispatcher (types 222 and 17) against the server stand-in. */
public class CommentsTest extends AppTest {
	/**
	 * Built when the field is initialised, and JUnit makes a new instance for each test, so every
	 * test starts from a fresh host activity.
	 */
	private BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
	private BaseActivity screen;

	private void login(String userName) {
		// Null means signed out, which is an empty login string.
		UrlConfig.loginString = userName == null ? "" : server.data().login(server.data().userByName(userName));
	}

	/** Runs the action as the app does and builds the BaseActivity it starts. */
	private WeShopCommentListView open(int type, String param) throws Exception {
		ActionItem item = new ActionItem(new JSONObject().put("type", type).put("zid", 2672211).put("actionParam", param).put("keepHistory", true));
		DialogUtil.handleAction(host, item, null);
		waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
		screen = Robolectric.buildActivity(BaseActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
		WeShopCommentListView view = (WeShopCommentListView) screen.content.getChildAt(0);
		// Ends on either non-empty comments or an empty first page, so open also returns for lists
		// that have no comments at all, such as target 9002.
		waitFor(() -> !WeShopCommentListView.getComments(view).isEmpty() || WeShopCommentListView.getCommentPage(view).items.isEmpty());
		return view;
	}

	private static View row(WeShopCommentListView view, int position) {
		// Builds a fresh row view from the adapter with no view to reuse. Any position can
		// therefore be inspected without scrolling, and clicks on the returned view still run the
		// adapter's listeners.
		return WeShopCommentListView.getCommentAdapter(view).getView(position, null, WeShopCommentListView.getListView(view));
	}

	private static CommentItem comment(WeShopCommentListView view, int position) {
		return (CommentItem) WeShopCommentListView.getComments(view).get(position);
	}

	/**
	 * Depth-first search for the first Button under group, in child order. A nested group that
	 * holds a match is searched a second time to return it, and null means there is no Button
	 * anywhere below.
	 */
	private static Button sendButton(ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child instanceof Button)
				return (Button) child;
			if (child instanceof ViewGroup && sendButton((ViewGroup) child) != null)
				return sendButton((ViewGroup) child);
		}
		return null;
	}

	private static String dialogMessage() {
		// Polls for a showing alert dialog that is not a LoadingDialog, since the latest dialog
		// may be the loading indicator rather than the message.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof LoadingDialog)
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing());
		return shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void productCommentsShowTwentyAPageNewestFirstAndTheNextPageOnScroll() throws Exception {
		// The first page holds 20 of the item's 23 comments, newest first. Selecting row 19, the
		// last one, loads the next page: 20 + 3 = 23, with the oldest comment last and the list
		// marked as fully loaded.
		WeShopCommentListView view = open(222, "&itemId=1&toUserId=10002");
		assertEquals(20, WeShopCommentListView.getComments(view).size());
		View first = row(view, 0);
		assertEquals("商品评论23", ((TextView) first.findViewById(R.id.comment_content)).getText().toString());
		assertEquals("李梅", ((TextView) first.findViewById(R.id.comment_nickname)).getText().toString());
		assertEquals(View.VISIBLE, first.findViewById(R.id.comment_pictures).getVisibility());
		assertEquals(View.VISIBLE, first.findViewById(R.id.action_layout).getVisibility());
		assertFalse(WeShopCommentListView.getListView(view).allLoaded);
		WeShopCommentListView.getListView(view).setSelection(19);
		waitFor(() -> WeShopCommentListView.getComments(view).size() == 23);
		assertEquals("商品评论1", comment(view, 22).content);
		assertTrue(WeShopCommentListView.getListView(view).allLoaded);
	}

	@Test
	public void aFailedNextPageShowsTheMessageAndScrollingAgainAsksForItOnceMore() throws Exception {
		WeShopCommentListView view = open(222, "&itemId=1&toUserId=10002");
		// The failing handler is only installed after the first page has loaded, so it is the
		// next-page request that fails.
		server.on("/weshop/item/WsItemComments.aspx", r -> stub.Status.fail("服务器忙"));
		WeShopCommentListView.getListView(view).setSelection(19);
		assertEquals("服务器忙", dialogMessage());
		// The replacement page echoes the requested page number. Content reading page 2 after the
		// retry shows that the failed page was asked for again, not skipped.
		server.on("/weshop/item/WsItemComments.aspx", r -> stub.Status.ok().put("pager", new JSONObject().put("pageCount", 2))
				.put("items", new org.json.JSONArray().put(new JSONObject().put("content", "第" + r.param("CurrentPage") + "页"))));
		WeShopCommentListView.getListView(view).setSelection(19);
		waitFor(() -> WeShopCommentListView.getComments(view).size() == 21);
		assertEquals("第2页", comment(view, 20).content);
	}

	@Test
	public void aReloadLeavesTheShownRowsToTheUiThread() throws Exception {
		WeShopCommentListView view = open(222, "&itemId=1&toUserId=10002");
		CommentListResult before = WeShopCommentListView.getCommentPage(view);
		WeShopCommentAdapter shown = WeShopCommentListView.getCommentAdapter(view);
		// A result code of 222 makes the screen reload. The loop waits up to 2000 × 5 ms = 10 s
		// for the page object to be replaced. Once the new page exists, the adapter being shown
		// must still hold its 20 rows until a new adapter is set.
		screen.resultListener.onActivityResult(0, 222, null);
		for (int i = 0; i < 2000 && WeShopCommentListView.getCommentPage(view) == before; i++)
			Thread.sleep(5);
		assertEquals(20, shown.getCount());
		waitFor(() -> WeShopCommentListView.getCommentAdapter(view) != shown);
		assertEquals(20, WeShopCommentListView.getComments(view).size());
	}

	@Test
	public void filterIconSwitchesBetweenOwnAndAllComments() throws Exception {
		login("zhangwei");
		WeShopCommentListView view = open(222, "&itemId=1&toUserId=10002");
		// As this user, the filter shows only their own 8 comments, with user id 10001. A second
		// click goes back to all 20.
		WeShopCommentListView.getFilterIcon(view).performClick();
		waitFor(() -> WeShopCommentListView.isMineOnly(view) && WeShopCommentListView.getComments(view).size() == 8);
		assertEquals(10001, comment(view, 0).userId);
		WeShopCommentListView.getFilterIcon(view).performClick();
		waitFor(() -> !WeShopCommentListView.isMineOnly(view) && WeShopCommentListView.getComments(view).size() == 20);
		WeShopCommentListView empty = open(17, "&TargetID=9002&ToUserID=0");
		// Content target 9002 has no comments, so the filter only shows a toast and the mode stays
		// off.
		WeShopCommentListView.getFilterIcon(empty).performClick();
		waitFor(() -> "暂无相关评论".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(WeShopCommentListView.isMineOnly(empty));
	}

	@Test
	public void aReloadAfterAFailedPageShowsTheNewFirstPage() throws Exception {
		WeShopCommentListView view = open(222, "&itemId=1&toUserId=10002");
		server.on("/weshop/item/WsItemComments.aspx", r -> stub.Status.fail("服务器忙"));
		WeShopCommentListView.getListView(view).setSelection(19);
		assertEquals("服务器忙", dialogMessage());
		// This page has no pager, so the reload alone must replace the list, even though the
		// previous page request failed.
		server.on("/weshop/item/WsItemComments.aspx", r -> stub.Status.ok().put("items", new org.json.JSONArray().put(new JSONObject().put("content", "新评"))));
		screen.resultListener.onActivityResult(0, 222, null);
		waitFor(() -> "新评".equals(comment(view, 0).content));
	}

	@Test
	public void theFilterToggledAfterTheSecondPageShowsItsOnlyPageAsTheLast() throws Exception {
		login("zhangwei");
		WeShopCommentListView view = open(222, "&itemId=1&toUserId=10002");
		// Reaches the second page before filtering, to check that the filtered single page is
		// still marked as the last one.
		WeShopCommentListView.getListView(view).setSelection(19);
		waitFor(() -> WeShopCommentListView.getComments(view).size() == 23);
		WeShopCommentListView.getFilterIcon(view).performClick();
		waitFor(() -> WeShopCommentListView.getComments(view).size() == 8);
		assertTrue(WeShopCommentListView.getListView(view).allLoaded);
	}

	@Test
	public void aRefusedFilterTakesTheLoadingDialogDownShowsWhyAndKeepsTheMode() throws Exception {
		WeShopCommentListView view = open(222, "&itemId=1&toUserId=10002");
		server.on("/weshop/item/WsItemComments.aspx", r -> stub.Status.fail("服务器忙"));
		// When the filter request fails, the message must show, the loading dialog must close and
		// the mode must stay on all comments.
		WeShopCommentListView.getFilterIcon(view).performClick();
		assertEquals("服务器忙", dialogMessage());
		assertFalse(WeShopCommentListView.getProgressDialog(view).isShowing());
		assertFalse(WeShopCommentListView.isMineOnly(view));
	}

	@Test
	public void replyIsPostedAndShownOnTopAndARefusalShowsTheMessage() throws Exception {
		login("zhangwei");
		WeShopCommentListView view = open(17, "&TargetID=9001&ToUserID=0");
		// Tapping reply fills the input with an "@nickname:" prefix. The text appended to it is
		// posted and shown on top, and the input is then cleared.
		row(view, 0).findViewById(R.id.reply_image).performClick();
		assertEquals("@李梅:", WeShopCommentListView.getCommentInput(view).getText().toString());
		WeShopCommentListView.getCommentInput(view).append("谢谢");
		sendButton(view).performClick();
		waitFor(() -> WeShopCommentListView.getComments(view).size() == 4);
		assertEquals("@李梅:谢谢", comment(view, 0).content);
		assertEquals("", WeShopCommentListView.getCommentInput(view).getText().toString());
		// The stored reply points back to comment 726, the row that was replied to.
		assertEquals(726, server.data().find("comments", "content", "@李梅:谢谢").getLong("replyCommentId"));
		// Signed out, sending is refused with a message and nothing is added to the list.
		login(null);
		WeShopCommentListView.getCommentInput(view).setText("再评");
		sendButton(view).performClick();
		assertEquals("请先登录", dialogMessage());
		assertEquals(4, WeShopCommentListView.getComments(view).size());
	}

	@Test
	public void approvingCountsOnceAUser() throws Exception {
		login("zhangwei");
		WeShopCommentListView view = open(222, "&itemId=1&toUserId=10002");
		View first = row(view, 0);
		// The same row view is reused, so the label shows the count after each click. A second
		// approval by the same user is refused and leaves the count at 1.
		first.findViewById(R.id.action_layout).performClick();
		waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("赞 1", ((TextView) first.findViewById(R.id.zan_text)).getText().toString());
		first.findViewById(R.id.action_layout).performClick();
		waitFor(() -> "您已经赞过了".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("赞 1", ((TextView) first.findViewById(R.id.zan_text)).getText().toString());
	}

	@Test
	public void approvingWithoutANetworkLeavesTheScreenFree() throws Exception {
		WeShopCommentListView view = open(222, "&itemId=1&toUserId=10002");
		// With no active network, the approval must not leave the loading dialog showing.
		shadowOf((android.net.ConnectivityManager) screen.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		row(view, 0).findViewById(R.id.action_layout).performClick();
		assertFalse(WeShopCommentListView.getProgressDialog(view).isShowing());
	}

	@Test
	public void ownCommentIsDeletedAndRemovedAndARefusalShowsTheMessage() throws Exception {
		login("zhangwei");
		WeShopCommentListView view = open(222, "&itemId=1&toUserId=10002");
		// reply_view acts as the delete control in this test: it is hidden on row 0, and on row 1
		// it deletes comment 722 from both the list and the server.
		assertEquals(View.GONE, row(view, 0).findViewById(R.id.reply_view).getVisibility());
		assertEquals(722, comment(view, 1).commentId);
		row(view, 1).findViewById(R.id.reply_view).performClick();
		waitFor(() -> WeShopCommentListView.getComments(view).size() == 19);
		assertNull(server.data().find("comments", "commentId", 722));
		// Another user trying to delete the same user's comment at row 3 gets a refusal message.
		login("limei");
		row(view, 3).findViewById(R.id.reply_view).performClick();
		assertEquals("只能删除自己的评论", dialogMessage());
	}

	@Test
	public void tappingAnAvatarOfContentCommentsRunsTheUserHomeAction() throws Exception {
		WeShopCommentListView view = open(17, "&TargetID=9001&ToUserID=0");
		row(view, 0).findViewById(R.id.avatar).performClick();
		waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		ActionItem home = (ActionItem) shadowOf(screen).getNextStartedActivity().getSerializableExtra("ActionItem");
		// The avatar tap starts a screen whose action has inner type 301 and a parameter that
		// starts with the user id key.
		assertEquals(301, home.innerType);
		assertTrue(home.actionParam.startsWith("&hpUid="));
	}

	@Test
	public void aReviewWrittenWithAPictureFromTheProductsListIsOnTopBackOnTheList() throws Exception {
		login("zhangwei");
		WeShopCommentListView view = open(222, "&itemId=1&toUserId=10002");
		// Opens the review screen from the list screen's action button. Its intent is kept so that
		// the review's result can be handed back later.
		screen.findViewById(R.id.base_action).performClick();
		Intent writing = shadowOf(screen).getNextStartedActivity();
		BaseActivity evaluation = Robolectric.buildActivity(BaseActivity.class, writing).setup().get();
		WeShopEvaluationView v = (WeShopEvaluationView) evaluation.content.getChildAt(0);
		// Writes a real 8×8 PNG file and registers a provider under the MediaStore authority that
		// serves its path, so that the picture picker has one image to list.
		File photo = File.createTempFile("photo", ".png");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		EvaluationTest.Photos.path = photo.getPath();
		ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, Robolectric.setupContentProvider(EvaluationTest.Photos.class));
		WeShopEvaluationView.getAddPicView(v).performClick();
		Intent picker = shadowOf(evaluation).getNextStartedActivity();
		BaseActivity pickerScreen = Robolectric.buildActivity(BaseActivity.class, picker).setup().get();
		ViewGroup pickerView = (ViewGroup) pickerScreen.content.getChildAt(0);
		((GridView) pickerView.getChildAt(1)).performItemClick(null, 0, 0);
		pickerView.getChildAt(0).performClick();
		shadowOf(evaluation).receiveResult(picker, 50000, shadowOf(pickerScreen).getResultIntent());
		WeShopEvaluationView.getCommentEdit(v).setText("图很清楚");
		// Waits for the picture upload to finish before sending, so that the review is posted with
		// its picture.
		waitFor(() -> WeShopEvaluationView.getUploadResults(v).size() == 1);
		sendButton((ViewGroup) WeShopEvaluationView.getInputLayout(v)).performClick();
		waitFor(evaluation::isFinishing);
		ListAdapter shown = WeShopCommentListView.getListView(view).getAdapter();
		// Passes the finished review's result code back to the list screen, which reloads. The new
		// adapter must show the review first, with its picture.
		shadowOf(screen).receiveResult(writing, shadowOf(evaluation).getResultCode(), null);
		waitFor(() -> WeShopCommentListView.getListView(view).getAdapter() != shown);
		assertEquals("图很清楚", ((TextView) row(view, 0).findViewById(R.id.comment_content)).getText().toString());
		assertEquals(View.VISIBLE, row(view, 0).findViewById(R.id.comment_pictures).getVisibility());
	}

	@Test
	public void productPageShowsTheNewestCommentsAndPutsAPostedOneFirst() throws Exception {
		login("zhangwei");
		// The logged-in flag is static, so it is reset in finally even when an assertion fails.
		MyApplication.loggedIn = true;
		try {
			ActionItem item = new ActionItem(new JSONObject().put("type", 8).put("sourceId", "1").put("keepHistory", true));
			DialogUtil.handleAction(host, item, null);
			waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
			BaseActivity page = Robolectric.buildActivity(BaseActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
			ListView comments = (ListView) page.findViewById(R.id.weshop_detail_comment_list);
			// The product page shows 3 comments. After a post there are still 3, with the new one
			// first, and the input is cleared.
			assertEquals(3, comments.getAdapter().getCount());
			((EditText) page.findViewById(R.id.weshop_detail_comment_input)).setText("好评");
			page.findViewById(R.id.weshop_detail_comment_send).performClick();
			waitFor(() -> "好评".equals(((CommentItem) comments.getAdapter().getItem(0)).content));
			assertEquals(3, comments.getAdapter().getCount());
			assertEquals("", ((EditText) page.findViewById(R.id.weshop_detail_comment_input)).getText().toString());
			// The stored comment is addressed to user 10002, the same recipient the product list
			// tests pass.
			assertEquals(10002, server.data().find("comments", "content", "好评").getLong("toUserId"));
		} finally {
			MyApplication.loggedIn = false;
		}
	}
}

/*
 * Opens the weibo and person detail pages, the media player and the friends' feed as the app's
 * actions do, then checks what each shows and where its taps go. Pages are loaded synchronously by
 * openPage and shown in a BaseActivity built from that intent. Other screens are taken from the
 * intent recorded on the host after DialogUtil.handleAction. Failure paths are forced by changing
 * the view's ActionItem or the server's handler, then reloading with loadContent. shownDialog
 * picks out the resulting actions or error dialog.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.media.MediaPlayer;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.VideoView;
import android.widget.TextView;

import cn.zhui.client2672211.AppTest;
import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import cn.zhui.client2672211.ImageViewDialogActivity;
import cn.zhui.client2672211.MediaPlayerActivity;
import cn.zhui.client2672211.view.PersonDetailPageView;
import cn.zhui.client2672211.view.WeShopFriendDynamicView;
import cn.zhui.client2672211.view.WeiboDetailPageView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Weibo and person pages, media player and friends' feed, opened as the app opens them, against the server stand-in. */
public class SocialTest extends AppTest {
	/**
	 * JUnit builds a new instance for each test, so every test gets its own host and an empty
	 * queue of started activities.
	 */
	private BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();

	/** Opens a page the way PageOpenTask does for innerType 3 and 301: loads it, then starts BaseActivity with "HtmlPageInfo". */
	private BaseActivity openPage(int actionId, int innerType) throws Exception {
		// innerType decides which detail view the page shows, as the two callers use it: 3 for
		// weibo, 301 for person.
		ActionItem item = new ActionItem(new JSONObject().put("type", 1).put("innerType", innerType).put("actionId", actionId).put("zid", 2672211).put("actionParam", "").put("keepHistory", true));
		Intent intent = new Intent(host, BaseActivity.class).putExtra("HtmlPageInfo", ApiClient.loadPage(host, 2672211, actionId, "", "", 1, 0, "", "", 200, item, true)).putExtra("ActionItem", item);
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	/**
	 * LoadingDialog instances are skipped so that a progress dialog shown during a reload is not
	 * returned in place of the actions or error dialog. The dialog must also be showing, not just
	 * created.
	 */
	private static AlertDialog shownDialog() {
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() instanceof AlertDialog && !(ShadowAlertDialog.getLatestAlertDialog() instanceof LoadingDialog)
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing());
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void weiboPageShowsThePostAndItsCommentsAndItsFailuresOfferRefreshOrRetry() throws Exception {
		BaseActivity activity = openPage(1401, 3);
		WeiboDetailPageView view = (WeiboDetailPageView) activity.content.getChildAt(0);
		assertEquals("冬季新品今天上架，欢迎选购！", ((TextView) view.findViewById(R.id.weibo_header).findViewById(R.id.weibo_entry_content)).getText().toString());
		// Comments load after the post itself, so they are awaited apart from the header, which is
		// present as soon as the page opens.
		waitFor(() -> WeiboDetailPageView.getCommentAdapter(view).getCount() == 6);
		// Pointing the item at action id 9999 makes the reload fail and offer an actions dialog
		// whose first entry is refresh.
		WeiboDetailPageView.getActionItem(view).actionId = 9999;
		WeiboDetailPageView.loadContent(view, activity);
		AlertDialog actions = shownDialog();
		assertEquals("刷新", actions.getListView().getAdapter().getItem(0).toString());
		// The id is restored before choosing refresh, so the refresh loads the real page and the 6
		// comments come back.
		WeiboDetailPageView.getActionItem(view).actionId = 1401;
		shadowOf(actions).clickOnItem(0);
		waitFor(() -> !WeiboDetailPageView.isLoading(view) && WeiboDetailPageView.getCommentAdapter(view).getCount() == 6);
		// From here the content address answers with only an ok status. The reload then shows the
		// global_error dialog, whose negative button finishes the activity.
		server.on("/content/ContentShow.aspx", r -> stub.Status.ok());
		WeiboDetailPageView.loadContent(view, activity);
		AlertDialog error = shownDialog();
		assertEquals(activity.getString(R.string.global_error), shadowOf(error).getTitle().toString());
		error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor(activity::isFinishing);
	}

	@Test
	public void loadMoreRowAppendsTheNextPageOfCommentsOrReplies() throws Exception {
		WeiboDetailPageView view = (WeiboDetailPageView) openPage(1401, 3).content.getChildAt(0);
		WeiboEntryAdapter comments = WeiboDetailPageView.getCommentAdapter(view);
		waitFor(() -> comments.getCount() == 6);
		ListView list = WeiboDetailPageView.getListView(view);
		// Position 5 is the last of the 6 rows, the load-more row. Clicking it appends the next
		// page, so the count becomes 7 with the new comment at position 6.
		list.performItemClick(null, 5, 5);
		waitFor(() -> comments.getCount() == 7);
		assertEquals("上周买的，质量很好", ((ResultEntry) comments.getItem(6)).content);
		// The reply tab swaps the list's adapter for the reply adapter and fetches 2 replies. The
		// list is sized to a fixed positive height rather than left at wrap or match.
		view.findViewById(R.id.weibo_reply_tab).performClick();
		waitFor(() -> WeiboDetailPageView.getReplyAdapter(view).getCount() == 2);
		assertEquals(WeiboDetailPageView.getReplyAdapter(view), list.getAdapter());
		assertTrue(list.getLayoutParams().height > 0);
	}

	@Test
	public void personPageShowsTheProfileStatsButtonsAndStoriesAndItsFailuresOfferRefreshOrClose() throws Exception {
		BaseActivity activity = openPage(1402, 301);
		PersonDetailPageView view = (PersonDetailPageView) activity.content.getChildAt(0);
		assertEquals("张伟", PersonDetailPageView.getNameView(view).getText().toString());
		assertEquals("4", PersonDetailPageView.getLeftStatCount(view).getText().toString());
		assertEquals("粉丝", PersonDetailPageView.getMiddleStatLabel(view).getText().toString());
		assertEquals("3", PersonDetailPageView.getRightStatCount(view).getText().toString());
		assertEquals("关注", PersonDetailPageView.getPrimaryButton(view).getText().toString());
		// The secondary button starts disabled for this profile.
		assertFalse(PersonDetailPageView.getSecondaryButton(view).isEnabled());
		assertEquals(3, PersonDetailPageView.getSectionList(view).getAdapter().getCount());
		assertEquals(View.VISIBLE, PersonDetailPageView.getMoreButton(view).getVisibility());
		// Action id 9999 forces the failing reload, as on the weibo page. The restored id makes
		// the refresh choice succeed, and the progress dialog must close.
		PersonDetailPageView.getActionItem(view).actionId = 9999;
		PersonDetailPageView.loadContent(view, activity);
		AlertDialog actions = shownDialog();
		PersonDetailPageView.getActionItem(view).actionId = 1402;
		shadowOf(actions).clickOnItem(0);
		waitFor(() -> !PersonDetailPageView.isLoading(view) && !PersonDetailPageView.getProgressDialog(view).isShowing());
		server.on("/content/ContentShow.aspx", r -> stub.Status.ok());
		PersonDetailPageView.loadContent(view, activity);
		AlertDialog error = shownDialog();
		// This error dialog offers global_retry as its positive button; its negative button
		// finishes the activity.
		assertEquals(activity.getString(R.string.global_retry), error.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor(activity::isFinishing);
	}

	@Test
	public void storyImageOrCardLogoOpensTheImageViewer() throws Exception {
		BaseActivity activity = openPage(1402, 301);
		ListView list = PersonDetailPageView.getSectionList((PersonDetailPageView) activity.content.getChildAt(0));
		// Row 0 is an image story, so the comment total is hidden.
		View imageRow = list.getAdapter().getView(0, null, list);
		assertEquals(View.GONE, imageRow.findViewById(R.id.commutotal).getVisibility());
		imageRow.findViewById(R.id.ivheadlogo).performClick();
		Intent viewer = shadowOf(activity).getNextStartedActivity();
		assertEquals(ImageViewDialogActivity.class.getName(), viewer.getComponent().getClassName());
		// The dialog viewer gets the full image URL as its source id, not a bare id like in the
		// picture grid.
		assertEquals(server.url() + "/img/story/1.png", viewer.getStringExtra("SourceID"));
		View cardRow = list.getAdapter().getView(1, null, list);
		// Row 1 is a card that shows its comment count, and its logo opens that story's own image.
		assertEquals("评论：12", ((TextView) cardRow.findViewById(R.id.ivlogostatus)).getText().toString());
		cardRow.findViewById(R.id.ivlogo).performClick();
		assertEquals(server.url() + "/img/story/2.png", shadowOf(activity).getNextStartedActivity().getStringExtra("SourceID"));
	}

	@Test
	public void statsAndMoreRunTheirActions() throws Exception {
		BaseActivity activity = openPage(1402, 301);
		PersonDetailPageView view = (PersonDetailPageView) activity.content.getChildAt(0);
		PersonDetailPageView.getLeftStatButton(view).performClick();
		// Both stat buttons open web pages through "WebUrl", each with its own path for this
		// person.
		assertEquals("http://www.example.com/person/10001/stories", shadowOf(activity).getNextStartedActivity().getStringExtra("WebUrl"));
		PersonDetailPageView.getRightStatButton(view).performClick();
		assertEquals("http://www.example.com/person/10001/following", shadowOf(activity).getNextStartedActivity().getStringExtra("WebUrl"));
		PersonDetailPageView.getMoreButton(view).performClick();
		// The more button opens that person's feed as a new action, titled after the person.
		assertEquals("张伟的动态", ((ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem")).title);
	}

	@Test
	public void mediaPlayerPlaysPausesSeeksAndShowsTheTimeEverySecond() throws Exception {
		// Action type 34 with a url opens MediaPlayerActivity, taking the title and url from the
		// item.
		DialogUtil.handleAction(host, new ActionItem(new JSONObject().put("type", 34).put("title", "新品视频").put("url", server.url() + "/media/1.mp4")), null);
		MediaPlayerActivity activity = Robolectric.buildActivity(MediaPlayerActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
		VideoView video = MediaPlayerActivity.getPlayer(activity);
		assertEquals(server.url() + "/media/1.mp4", shadowOf(video).getVideoURIString());
		// The video reports 125000 ms, which is 2:05. A MediaPlayer prepared with the same length
		// is handed to the view's prepared listener, so the activity sees a ready player.
		shadowOf(video).setDuration(125000);
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("m"), new ShadowMediaPlayer.MediaInfo(125000, 0));
		MediaPlayer mp = new MediaPlayer();
		mp.setDataSource("m");
		mp.prepare();
		shadowOf(video).getOnPreparedListener().onPrepared(mp);
		video.start();
		// Preparing hides the loading view.
		assertEquals(View.GONE, MediaPlayerActivity.getLoadingView(activity).getVisibility());
		assertEquals("新品视频", MediaPlayerActivity.getTitleView(activity).getText().toString());
		// The time label is refreshed periodically as elapsed / total in mm:ss, so the test waits
		// for it.
		waitFor(() -> "00:00 / 02:05".equals(MediaPlayerActivity.getTimeView(activity).getText().toString()));
		SeekBar seek = MediaPlayerActivity.getSeekBar(activity);
		// A user move to 500 is expected to read 01:02. That matches a 1000-step bar: 125000 × 500
		// / 1000 = 62500 ms, shown as 01:02.
		shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 500, true);
		waitFor(() -> "01:02 / 02:05".equals(MediaPlayerActivity.getTimeView(activity).getText().toString()));
		// The play button pauses a playing video and switches its icon to the play drawable.
		MediaPlayerActivity.getPlayButton(activity).performClick();
		assertFalse(video.isPlaying());
		assertEquals(R.drawable.media_play, shadowOf(MediaPlayerActivity.getPlayButton(activity).getDrawable()).getCreatedFromResId());
		activity.findViewById(R.id.media_close).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void friendsFeedShowsTheFriendsPostsInTheirRowKindsAndPlaysMedia() throws Exception {
		// Logging in sets the static loginString. The finally block clears it so later tests do
		// not run logged in.
		UrlConfig.loginString = server.data().login(server.data().userByName("zhangwei"));
		try {
			// Action type 35 opens the friends' feed, which needs the login set above.
			DialogUtil.handleAction(host, new ActionItem(new JSONObject().put("type", 35).put("title", "好友动态").put("actionParam", "").put("keepHistory", true)), null);
			waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
			BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
			ListView list = ((WeShopFriendDynamicView) activity.content.getChildAt(0)).listView;
			// The feed holds 4 posts, each built as a different row kind.
			assertEquals(4, list.getAdapter().getCount());
			View full = list.getAdapter().getView(0, null, list);
			assertEquals("李梅", ((TextView) full.findViewById(R.id.dynamic_name)).getText().toString());
			assertEquals("8", ((TextView) full.findViewById(R.id.dynamic_likes)).getText().toString());
			// Row 1 hides its third image; row 2 lays its pictures out in rows, the second of
			// which holds 2.
			assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.dynamic_image3).getVisibility());
			ViewGroup pictures = (ViewGroup) list.getAdapter().getView(2, null, list).findViewById(R.id.dynamic_pictures);
			assertEquals(2, ((ViewGroup) pictures.getChildAt(1)).getChildCount());
			assertEquals("评论：4", ((TextView) list.getAdapter().getView(3, null, list).findViewById(R.id.dynamic_count)).getText().toString());
			// The media button of row 1 opens MediaPlayerActivity with the post's video as
			// "MediaUrl".
			list.getAdapter().getView(1, null, list).findViewById(R.id.dynamic_media).performClick();
			Intent player = shadowOf(activity).getNextStartedActivity();
			assertEquals(MediaPlayerActivity.class.getName(), player.getComponent().getClassName());
			assertEquals(server.url() + "/media/dynamic/1.mp4", player.getStringExtra("MediaUrl"));
		} finally {
			UrlConfig.loginString = "";
		}
	}
}

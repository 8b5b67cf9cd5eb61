/*
 * Tests the message screens by driving them the way a user would. A signed-in host dispatches
 * action type 14 to get the conversation list, a tap on a row starts the history for result, and
 * each screen is built from the intent the previous one started. The helpers chain in that order,
 * and waitFor polls until the asynchronous loads that the views start have filled their adapters.
 * Every test signs zhangwei in through the static login string, and the After hook clears it.
 */
package cn.zhui.client2672211;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client2672211.component.MySendMessage;
import cn.zhui.client2672211.view.WeShopMessageHistroyListView;
import cn.zhui.client2672211.view.WeShopMessageLastListView;
import unnamed.ActionItem;
import unnamed.DialogUtil;
import unnamed.UrlConfig;

/** Conversations, a conversation's history and sending, opened the way the app opens them, against the server stand-in. */
public class MessagesTest extends AppTest {
	@After
	public void signOut() {
		UrlConfig.loginString = "";
	}

	/** The conversation list that type 14 opens for zhangwei. */
	private BaseActivity conversations() {
		// The login string is set before the action is dispatched so the requests of the
		// conversation screen are made as zhangwei, whose data gives two conversations.
		UrlConfig.loginString = server.data().login(server.data().userByName("zhangwei"));
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem item = new ActionItem();
		item.type = 14;
		DialogUtil.handleAction(host, item, null);
		// The dispatcher only starts an activity; the test builds the started intent itself, and
		// the MessageLast extra shows which screen the host will show.
		Intent intent = shadowOf(host).getNextStartedActivity();
		assertTrue(intent.hasExtra("MessageLast"));
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	private static View row(ListView list, int position) {
		// A null convert view asks the adapter for a new row, so the row reflects the current data
		// rather than a recycled view.
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** The history that a tap on the first conversation opens (for result). */
	private static BaseActivity openFirst(BaseActivity conversations, ListView list) {
		// The click goes through the row's own listener, and the history is started for result so
		// the conversation list can react when it closes.
		row(list, 0).performClick();
		ShadowActivity.IntentForResult started = shadowOf(conversations).getNextStartedActivityForResult();
		assertTrue(started.intent.hasExtra("MessageHistory"));
		return Robolectric.buildActivity(BaseActivity.class, started.intent).setup().get();
	}

	private static ListView historyList(BaseActivity history) {
		WeShopMessageHistroyListView v = (WeShopMessageHistroyListView) history.content.getChildAt(0);
		ListView list = WeShopMessageHistroyListView.getListView(v);
		// Waiting for both a set adapter and a cleared loading flag ensures the first page has
		// been handled before any row is read.
		waitFor(() -> list.getAdapter() != null && !WeShopMessageHistroyListView.isLoading(v));
		return list;
	}

	@Test
	public void theConversationsShowUnreadCountsAndReloadWhenAConversationWasRead() {
		BaseActivity conversations = conversations();
		ListView list = WeShopMessageLastListView.getListView((WeShopMessageLastListView) conversations.content.getChildAt(0));
		waitFor(() -> list.getAdapter().getCount() == 2);
		View row = row(list, 0);
		assertEquals("李梅", text(row, R.id.message_last_name));
		// The unread badge shows 2 for the first conversation, from the server's data for this
		// user.
		assertEquals("2", text(row, R.id.message_last_unread));
		assertEquals("明天见。", text(row, R.id.message_last_content));
		assertEquals("12-15 10:30", text(row, R.id.message_last_time));
		BaseActivity history = openFirst(conversations, list);
		historyList(history);
		history.finish();
		// Finishing the history must set result 60235; the result is then handed back by hand, and
		// the list reloads and hides the unread badge with INVISIBLE, not GONE.
		assertEquals(60235, shadowOf(history).getResultCode());
		shadowOf(conversations).receiveResult(history.getIntent(), 60235, null);
		waitFor(() -> list.getAdapter().getCount() == 2 && row(list, 0).findViewById(R.id.message_last_unread).getVisibility() == View.INVISIBLE);
	}

	@Test
	public void theHistoryShowsBubblesTimesPicturesAndOlderPages() {
		BaseActivity conversations = conversations();
		ListView conversationList = WeShopMessageLastListView.getListView((WeShopMessageLastListView) conversations.content.getChildAt(0));
		waitFor(() -> conversationList.getAdapter().getCount() == 2);
		BaseActivity history = openFirst(conversations, conversationList);
		assertEquals("李梅", ((TextView) history.findViewById(R.id.base_title)).getText().toString());
		ListView list = historyList(history);
		ListAdapter adapter = list.getAdapter();
		// 11 rows: the load-more row at position 0, then ten messages with the newest at position
		// 10.
		assertEquals(11, adapter.getCount());
		assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.load_more_label).getVisibility());
		View newest = row(list, 10);
		assertEquals("明天见。", text(newest, R.id.message_text));
		assertEquals("2026-12-15 10:30:00", text(newest, R.id.message_time));
		// Row 9 hides its time label while the newest row shows a full date and time, so not every
		// message shows a time.
		assertEquals(View.GONE, row(list, 9).findViewById(R.id.message_time).getVisibility());
		// Rows 9 and 10 use different view types, so the adapter keeps two row layouts that
		// convert views must not mix.
		assertEquals(0, adapter.getItemViewType(9));
		assertEquals(1, adapter.getItemViewType(10));
		View picture = row(list, 8).findViewById(R.id.message_picture);
		assertEquals(View.VISIBLE, picture.getVisibility());
		// A tap on a message picture opens a preview panel inside the same screen; the close
		// button hides it again with GONE.
		picture.performClick();
		assertEquals(View.VISIBLE, history.findViewById(R.id.message_preview_panel).getVisibility());
		assertEquals("白色衬衫 L码", ((TextView) history.findViewById(R.id.message_preview_title)).getText().toString());
		assertEquals("已包装，今天下午发货", ((TextView) history.findViewById(R.id.message_preview_text)).getText().toString());
		history.findViewById(R.id.message_preview_close).performClick();
		assertEquals(View.GONE, history.findViewById(R.id.message_preview_panel).getVisibility());
		// A tap on the load-more row fetches the older page, which adds one message at the top: 12
		// rows, with the oldest text now at position 0.
		row(list, 0).performClick();
		waitFor(() -> list.getAdapter().getCount() == 12);
		assertEquals("你好，请问这件衬衫还有货吗？", text(row(list, 0), R.id.message_text));
	}

	@Test
	public void aFailedOlderPageEndsTheLoadAndTheLoadMoreRowStaysWhileItRuns() throws Exception {
		BaseActivity conversations = conversations();
		ListView conversationList = WeShopMessageLastListView.getListView((WeShopMessageLastListView) conversations.content.getChildAt(0));
		waitFor(() -> conversationList.getAdapter().getCount() == 2);
		BaseActivity history = openFirst(conversations, conversationList);
		ListView list = historyList(history);
		WeShopMessageHistroyListView v = (WeShopMessageHistroyListView) history.content.getChildAt(0);
		// The latch keeps the request open, so the screen can be checked while the load is still
		// running; the ten-second timeout keeps a failing test from hanging.
		CountDownLatch answer = new CountDownLatch(1);
		// A copy-on-write list, because the handler adds to it on another thread while the test
		// reads it.
		java.util.List<String> pages = new java.util.concurrent.CopyOnWriteArrayList<>();
		server.on("/weshop/user/WsMsgHistory.aspx", r -> {
			pages.add(r.param("CurrentPage"));
			answer.await(10, TimeUnit.SECONDS);
			// From now on every request for a history page fails with this message, which the
			// screen must show in a dialog.
			return stub.Status.fail("加载失败");
		});
		row(list, 0).performClick();
		waitFor(() -> WeShopMessageHistroyListView.isLoading(v));
		assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.load_more_label).getVisibility());
		View message = row(list, 10);
		// Passing the message row as the convert view for position 0 must give a different view,
		// so a message row is never reused as the load-more row.
		assertNotSame(message, list.getAdapter().getView(0, message, list));
		answer.countDown();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "加载失败".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		// After the failure the loading flag is clear again, so a second tap may request once
		// more.
		assertFalse(WeShopMessageHistroyListView.isLoading(v));
		row(list, 0).performClick();
		waitFor(() -> pages.size() == 2);
		// Both requests asked for page 2: a failed page is not counted as loaded, so the retry
		// repeats it instead of moving on to page 3.
		assertEquals(java.util.List.of("2", "2"), pages);
	}

	@Test
	public void aSentMessageAppearsAndAnEmptyOneIsRefused() throws Exception {
		BaseActivity conversations = conversations();
		ListView conversationList = WeShopMessageLastListView.getListView((WeShopMessageLastListView) conversations.content.getChildAt(0));
		waitFor(() -> conversationList.getAdapter().getCount() == 2);
		BaseActivity history = openFirst(conversations, conversationList);
		ListView list = historyList(history);
		MySendMessage input = (MySendMessage) history.findViewById(R.id.message_history_input);
		// The send button is the second child of the input view.
		View send = ((ViewGroup) input).getChildAt(1);
		send.performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// Sending with empty text must show this dialog and add nothing to the list.
		assertEquals("消息内容不能为空", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		MySendMessage.getInput(input).setText("好的，谢谢");
		send.performClick();
		// The count stays at 11 after the send, with the sent text in the last row.
		waitFor(() -> list.getAdapter().getCount() == 11 && "好的，谢谢".equals(text(row(list, 10), R.id.message_text)));
		// The input is cleared once the message has been sent.
		assertEquals("", input.getContent());
		assertEquals(0, list.getAdapter().getItemViewType(10));
		assertEquals(View.VISIBLE, row(list, 10).findViewById(R.id.message_time).getVisibility());
		// The server's message list then holds 13 entries, the sent message included.
		assertEquals(13, server.data().list("messages").length());
	}
}

/*
 * Shows one conversation: a message list, a picture preview panel and a send input. setup installs
 * two callbacks on the activity and a controller on the input, then runs the load task on a new
 * thread. Loaded data comes back through historyResult; onHistoryLoaded hands it to the main
 * thread, where the conversation and the pictures are stored before the populate task fills the
 * list. The paging state (currentPage from 1, pageCount, loading, lastTime, startTime) and the
 * message and image lists live here, and those tasks read and change them through the static
 * accessors.
 */
package cn.zhui.client2672211.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import cn.zhui.client2672211.component.MySendMessage;
import unnamed.ActionItem;
import unnamed.MessageHistoryAdapter;
import unnamed.MessageHistoryController;
import unnamed.MessageHistoryDismissListener;
import unnamed.MessageHistoryFinishCallback;
import unnamed.MessageHistoryLoadTask;
import unnamed.MessageHistoryNoopClickListener;
import unnamed.MessageHistoryPopulateTask;
import unnamed.MessageHistoryResult;
import unnamed.MessageHistoryResultCallback;
import unnamed.MessageImage;
import unnamed.MessageItem;

/**
 * A conversation (the actionParam names it): 10 messages a page, older pages from the top row, a
 * picture preview panel and the input that sends; leaving sets result 60235.
 */
public final class WeShopMessageHistroyListView extends LinearLayout {
	public MessageHistoryAdapter adapter;
	private BaseActivity activity;
	private ActionItem actionItem;
	/**
	 * Tied to the main looper, so posts from the loading thread run on the UI thread in the order
	 * they were posted.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ListView listView;
	private final MySendMessage messageInput;
	private final Runnable loadTask = new MessageHistoryLoadTask(this);
	private final ArrayList<MessageItem> messages = new ArrayList<MessageItem>();
	private final ArrayList<MessageImage> images = new ArrayList<MessageImage>();
	private MessageHistoryResult historyResult;
	private MessageHistoryResult.Conversation conversation;
	private int currentPage = 1;
	private int pageCount;
	/**
	 * Marked volatile because the loading thread and the UI thread both read and write it.
	 */
	private volatile boolean loading;
	/**
	 * Fixed to the China locale, so the yyyy-MM-dd HH:mm:ss pattern formats and parses the same
	 * way whatever the device's default locale is.
	 */
	private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
	private String lastTime;
	private String startTime;

	public WeShopMessageHistroyListView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_message_history, this);
		listView = (ListView) findViewById(R.id.message_history_list);
		messageInput = (MySendMessage) findViewById(R.id.message_history_input);
	}

	/** Loads the newest page; the input sends, and leaving the screen sets result 60235. */
	public void setup(BaseActivity activity, ActionItem actionItem) {
		this.activity = activity;
		this.actionItem = actionItem;
		activity.finishCallback = new MessageHistoryFinishCallback(this);
		activity.indexCallback = new MessageHistoryResultCallback(this);
		messageInput.setCallback(new MessageHistoryController(this));
		// Setting a click listener makes the panel clickable, so taps on it are taken by the panel
		// instead of reaching the views beneath.
		getPreviewPanel(this).setOnClickListener(new MessageHistoryNoopClickListener(this));
		// The first load runs on a fresh thread, so it cannot block the UI thread.
		new Thread(loadTask).start();
	}

	public static BaseActivity getHostActivity(WeShopMessageHistroyListView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopMessageHistroyListView v) {
		return v.handler;
	}

	public static ActionItem getActionItem(WeShopMessageHistroyListView v) {
		return v.actionItem;
	}

	public static MessageHistoryResult.Conversation getConversation(WeShopMessageHistroyListView v) {
		return v.conversation;
	}

	public static MySendMessage getMessageInput(WeShopMessageHistroyListView v) {
		return v.messageInput;
	}

	public static int getCurrentPage(WeShopMessageHistroyListView v) {
		return v.currentPage;
	}

	public static void setCurrentPage(WeShopMessageHistroyListView v, int page) {
		v.currentPage = page;
	}

	/**
	 * Moves to the next older page, for example from page 1 to 2 before the next load.
	 */
	public static void advancePage(WeShopMessageHistroyListView v) {
		v.currentPage++;
	}

	public static void setPageCount(WeShopMessageHistroyListView v, int pageCount) {
		v.pageCount = pageCount;
	}

	public static boolean isLoading(WeShopMessageHistroyListView v) {
		return v.loading;
	}

	public static void setLoading(WeShopMessageHistroyListView v, boolean loading) {
		v.loading = loading;
	}

	public static void setHistoryResult(WeShopMessageHistroyListView v, MessageHistoryResult result) {
		v.historyResult = result;
	}

	public static MessageHistoryResult getHistoryResult(WeShopMessageHistroyListView v) {
		return v.historyResult;
	}

	/** On the worker thread: keeps the conversation and the pictures, and posts the messages. */
	public static void onHistoryLoaded(WeShopMessageHistroyListView v) {
		// Reads the result once into a final local, so the posted code keeps this result even if
		// historyResult is replaced before it runs.
		final MessageHistoryResult result = v.historyResult;
		v.handler.post(new Runnable() {
			public void run() {
				v.conversation = result.conversation;
				v.images.addAll(result.images);
			}
		});
		// Posted after the runnable above on the same handler, so the conversation and the
		// pictures are already set when the populate task runs.
		v.handler.post(new MessageHistoryPopulateTask(v));
	}

	public static Runnable getLoadTask(WeShopMessageHistroyListView v) {
		return v.loadTask;
	}

	public static ArrayList<MessageItem> getMessages(WeShopMessageHistroyListView v) {
		return v.messages;
	}

	public static DateFormat getDateFormat(WeShopMessageHistroyListView v) {
		return v.dateFormat;
	}

	public static String getLastTime(WeShopMessageHistroyListView v) {
		return v.lastTime;
	}

	public static void setLastTime(WeShopMessageHistroyListView v, String time) {
		v.lastTime = time;
	}

	public static void setStartTime(WeShopMessageHistroyListView v, String time) {
		v.startTime = time;
	}

	public static ListView getListView(WeShopMessageHistroyListView v) {
		return v.listView;
	}

	public static List<MessageImage> getImages(WeShopMessageHistroyListView v) {
		return v.images;
	}

	/**
	 * Each preview getter looks its view up by id on every call instead of caching it.
	 */
	public static ImageView getPreviewImage(WeShopMessageHistroyListView v) {
		return (ImageView) v.findViewById(R.id.message_preview_image);
	}

	public static TextView getPreviewTitle(WeShopMessageHistroyListView v) {
		return (TextView) v.findViewById(R.id.message_preview_title);
	}

	public static TextView getPreviewText(WeShopMessageHistroyListView v) {
		return (TextView) v.findViewById(R.id.message_preview_text);
	}

	public static View getPreviewPanel(WeShopMessageHistroyListView v) {
		return v.findViewById(R.id.message_preview_panel);
	}

	public static View getPreviewArrow(WeShopMessageHistroyListView v) {
		return v.findViewById(R.id.message_preview_arrow);
	}

	public static View getPreviewClose(WeShopMessageHistroyListView v) {
		return v.findViewById(R.id.message_preview_close);
	}

	/** A dialog with the message (or the generic error) and a button that closes it. */
	public static void showError(WeShopMessageHistroyListView v, BaseActivity activity, String message) {
		// A null message falls back to the unknown_error string resource; any other text,
		// including an empty one, is shown as given.
		new AlertDialog.Builder(activity).setMessage(message == null ? activity.getString(R.string.unknown_error) : message)
				.setPositiveButton(R.string.ok, new MessageHistoryDismissListener(v)).show();
	}
}

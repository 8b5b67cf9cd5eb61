/*
 * Shows a paged list of conversations built in code: a ListView with a hidden loading footer, fed
 * by an adapter over the shared messages list. setup installs an activity result listener and the
 * adapter, then starts the load task on a new thread. Scroll events go to a ScrollListener that
 * works with the page fields. When a page arrives, onLastLoaded records the page count, clears the
 * loading flag and posts the populate task to the main thread. Dates are parsed with one pattern
 * and shown with a shorter one.
 */
package cn.zhui.client2672211.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import unnamed.ActionItem;
import unnamed.AdapterCallback;
import unnamed.MessageLastActivityResultListener;
import unnamed.MessageLastAdapter;
import unnamed.MessageLastDismissListener;
import unnamed.MessageLastLoadTask;
import unnamed.MessageLastPopulateTask;
import unnamed.MessageLastResult;
import unnamed.MessageLastScrollListener;
import unnamed.ScrollListener;

/** The conversations (type 14): 20 a page, the next page loaded at the end of the list, reloaded on result 60235. */
public final class WeShopMessageLastListView extends LinearLayout implements AbsListView.OnScrollListener {
	private BaseActivity activity;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ListView listView;
	private final View footerView;
	/**
	 * Receives only the first, visible and total counts of each scroll event, forwarded from
	 * onScroll.
	 */
	private final ScrollListener scrollListener = new MessageLastScrollListener(this);
	private final Runnable loadTask = new MessageLastLoadTask(this);
	/**
	 * The same list object is passed to the adapter in setup and returned by getMessages, so both
	 * work on one list.
	 */
	private final ArrayList messages = new ArrayList();
	private MessageLastAdapter messageAdapter;
	private MessageLastResult lastResult;
	private int currentPage = 1;
	private int pageCount;
	/**
	 * Marked volatile because onLastLoaded clears it on the loading thread while the UI thread
	 * reads it.
	 */
	private volatile boolean loading;
	private final DateFormat sourceDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
	/**
	 * Source times in yyyy-MM-dd HH:mm:ss are shown as MM-dd HH:mm, which drops the year and the
	 * seconds.
	 */
	private final DateFormat displayDateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

	public WeShopMessageLastListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		listView = new ListView(context);
		TextView footer = new TextView(context);
		footer.setText(R.string.loading);
		footer.setGravity(Gravity.CENTER);
		// The padding is in raw pixels, 24 above and 24 below, and is not scaled for screen
		// density.
		footer.setPadding(0, 24, 0, 24);
		// Hidden at first, so the list shows no loading text until something makes the footer
		// visible.
		footer.setVisibility(View.GONE);
		footerView = footer;
		// Added as a non-selectable footer before any adapter is set, because older platform
		// versions reject addFooterView after setAdapter.
		listView.addFooterView(footerView, null, false);
		listView.setOnScrollListener(this);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Loads the first page; the host hands results of opened conversations to the list. */
	public void setup(BaseActivity activity, ActionItem actionItem) {
		this.activity = activity;
		activity.resultListener = new MessageLastActivityResultListener(this);
		messageAdapter = new MessageLastAdapter(this, activity, getDisplayOptions(this), messages);
		listView.setAdapter(messageAdapter);
		new Thread(loadTask).start();
	}

	@Override
	public void onScroll(AbsListView view, int first, int visible, int total) {
		// The listener is attached in the constructor and the list can report a scroll as soon as
		// it is laid out, so events are dropped until setup has stored the activity.
		if (activity != null) {
			scrollListener.onScroll(first, visible, total);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
	}

	public static BaseActivity getHostActivity(WeShopMessageLastListView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopMessageLastListView v) {
		return v.handler;
	}

	public static ListView getListView(WeShopMessageLastListView v) {
		return v.listView;
	}

	public static View getFooterView(WeShopMessageLastListView v) {
		return v.footerView;
	}

	public static int getCurrentPage(WeShopMessageLastListView v) {
		return v.currentPage;
	}

	public static void setCurrentPage(WeShopMessageLastListView v, int page) {
		v.currentPage = page;
	}

	public static void advancePage(WeShopMessageLastListView v) {
		v.currentPage++;
	}

	public static int getPageCount(WeShopMessageLastListView v) {
		return v.pageCount;
	}

	public static boolean isLoading(WeShopMessageLastListView v) {
		return v.loading;
	}

	public static void setLoading(WeShopMessageLastListView v, boolean loading) {
		v.loading = loading;
	}

	public static void setLastResult(WeShopMessageLastListView v, MessageLastResult result) {
		v.lastResult = result;
	}

	public static MessageLastResult getLastResult(WeShopMessageLastListView v) {
		return v.lastResult;
	}

	/** On the worker thread: takes the page count, ends the load and posts the rows. */
	public static void onLastLoaded(WeShopMessageLastListView v) {
		// Requires lastResult to be set first; a null result or pager would throw here.
		v.pageCount = v.lastResult.pager.pageCount;
		// Cleared on this thread before the rows are posted; because the field is volatile, the UI
		// thread sees the write at once.
		v.loading = false;
		v.handler.post(new MessageLastPopulateTask(v));
	}

	public static Runnable getLoadTask(WeShopMessageLastListView v) {
		return v.loadTask;
	}

	public static ArrayList getMessages(WeShopMessageLastListView v) {
		return v.messages;
	}

	public static MessageLastAdapter getMessageAdapter(WeShopMessageLastListView v) {
		return v.messageAdapter;
	}

	public static void setMessageAdapter(WeShopMessageLastListView v, MessageLastAdapter adapter) {
		v.messageAdapter = adapter;
	}

	/** No display options are set. */
	public static AdapterCallback getDisplayOptions(WeShopMessageLastListView v) {
		return null;
	}

	public static DateFormat getSourceDateFormat(WeShopMessageLastListView v) {
		return v.sourceDateFormat;
	}

	public static DateFormat getDisplayDateFormat(WeShopMessageLastListView v) {
		return v.displayDateFormat;
	}

	/** A dialog with the message (or the generic error) and a button that closes it. */
	public static void showError(WeShopMessageLastListView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message == null ? activity.getString(R.string.unknown_error) : message)
				.setPositiveButton(R.string.ok, new MessageLastDismissListener(v)).show();
	}
}

/*
 * Shows a paged comment list with a filter icon above it and a comment input bar below it, and
 * keeps the paging and reply state that background tasks work on. setup stores the first page,
 * works out how many pages exist and posts an updater to the handler. Scrolling to the last row
 * adds one to currentPage and starts a load thread, while the filter and send buttons each start
 * their own task thread. The tasks, the updater and the listeners are all built with this view,
 * and the static methods that take the view as their first argument let code outside the class
 * read and write its private fields. The loading flag and allLoaded together keep the scroll
 * listener from starting a second fetch.
 */
package cn.zhui.client2672211.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import unnamed.ActionItem;
import unnamed.AdapterCallback;
import unnamed.ApiClient;
import unnamed.CommentActivityResultListener;
import unnamed.CommentListResult;
import unnamed.CommentLoadTask;
import unnamed.CommentPostTask;
import unnamed.DialogUtil;
import unnamed.LoadingDialog;
import unnamed.WeShopCommentAdapter;
import unnamed.WeShopCommentDismissListener;
import unnamed.WeShopCommentListUpdater;
import unnamed.WeShopCommentLoadTask;
import unnamed.WeShopCommentReloadTask;

/** A list of comments, 20 a page: the filter between all and own comments, the rows, and the input to comment or reply. */
public final class WeShopCommentListView extends RelativeLayout {
	/** The rows' list; allLoaded once the last page is shown. */
	public static final class CommentListView extends ListView {
		/**
		 * Set in setup from the page count and read by the scroll listener; while it is true,
		 * reaching the last row starts no further load.
		 */
		public boolean allLoaded;

		public CommentListView(Context context) {
			super(context);
		}
	}

	private BaseActivity activity;
	private ActionItem actionItem;
	private CommentListResult commentPage;
	private final ArrayList comments = new ArrayList();
	private WeShopCommentAdapter commentAdapter;
	/**
	 * Built with no looper argument, so it posts to the looper of the thread that constructed the
	 * view, which is where showComments sends the list update.
	 */
	private final Handler handler = new Handler();
	private Dialog progressDialog;
	private final CommentListView listView;
	private final ImageView filterIcon;
	private final EditText commentInput;
	/**
	 * One-based page number: each scroll to the end adds one before the load, and reloadComments
	 * sets it back to 1.
	 */
	private int currentPage = 1;
	/**
	 * Page count from the first result's pager, taken as 1 when that result has no pager.
	 */
	private int totalPages;
	private int totalCount;
	private String pageKey;
	/**
	 * Set before a load starts, so scroll callbacks that arrive during the fetch start nothing;
	 * only setLoading clears it.
	 */
	private boolean loading;
	private boolean mineOnly;
	/**
	 * Reply target kept between the tap that picks a comment and the post; outside the accessors
	 * below, no shown code reads or sets these fields.
	 */
	private String replyText;
	private long replyCommentId;
	private long replyUserId;

	public WeShopCommentListView(Context context) {
		super(context);
		filterIcon = new ImageView(context);
		// The views get generated ids because the list's BELOW and ABOVE rules name its neighbours
		// by id.
		filterIcon.setId(View.generateViewId());
		filterIcon.setImageResource(R.drawable.comment_filter_all);
		LayoutParams filterParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		filterParams.addRule(ALIGN_PARENT_TOP);
		filterParams.addRule(ALIGN_PARENT_RIGHT);
		addView(filterIcon, filterParams);
		LinearLayout inputBar = new LinearLayout(context);
		inputBar.setId(View.generateViewId());
		commentInput = new EditText(context);
		commentInput.setHint(R.string.comment_hint);
		commentInput.setBackgroundResource(R.drawable.comment_input_bg);
		// Zero width with weight 1 lets the input take all of the bar's width that the send button
		// leaves.
		inputBar.addView(commentInput, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		Button send = new Button(context);
		send.setText(R.string.send);
		inputBar.addView(send);
		LayoutParams inputParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		inputParams.addRule(ALIGN_PARENT_BOTTOM);
		addView(inputBar, inputParams);
		listView = new CommentListView(context);
		LayoutParams listParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// The list fills the space between the filter icon at the top and the input bar at the
		// bottom.
		listParams.addRule(BELOW, filterIcon.getId());
		listParams.addRule(ABOVE, inputBar.getId());
		addView(listView, listParams);
		// The post task runs on its own thread, so its work stays off the UI thread.
		send.setOnClickListener(v -> new Thread(new CommentPostTask(this)).start());
		filterIcon.setOnClickListener(v -> {
			// progressDialog is created in setup, so this click relies on setup having run; the
			// dialog is shown before the load thread starts.
			progressDialog.show();
			new Thread(new CommentLoadTask(this)).start();
		});
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int state) {
			}

			@Override
			public void onScroll(AbsListView view, int first, int visible, int total) {
				// Fires when the last visible row reaches the end: with 20 rows, first 12 and
				// visible 8 give 20 >= 20, so page 2 is requested if more pages remain and no load
				// is running; total > 0 keeps an empty list from triggering a load.
				if (total > 0 && first + visible >= total && !listView.allLoaded && !loading) {
					loading = true;
					currentPage++;
					loadComments(WeShopCommentListView.this);
				}
			}
		});
	}

	/** Shows page 1 of the action's comments and takes the screen's results (222 reloads); a product's list has the title bar's review action. */
	public void setup(BaseActivity activity, ActionItem item, CommentListResult result) {
		this.activity = activity;
		this.actionItem = item;
		this.progressDialog = LoadingDialog.create(activity);
		// getBaseUrl reads activity and actionItem, so it must run after both are assigned.
		item.url = getBaseUrl(this);
		// Replaces whatever result listener the activity held, so results now go to this view's
		// listener.
		activity.resultListener = new CommentActivityResultListener(this);
		// Only type 222 gets the title bar action; it dispatches a new type 18 action in comment
		// mode that carries the same actionParam.
		if (item.type == 222) {
			activity.setActionHandler(activity.getString(R.string.comment_hint), () -> {
				ActionItem review = new ActionItem();
				review.type = 18;
				review.commentMode = true;
				review.actionParam = item.actionParam;
				DialogUtil.handleAction(activity, review, null, 1, null, null);
			});
		}
		commentPage = result;
		totalPages = result.pager == null ? 1 : result.pager.pageCount;
		// currentPage is still 1 here, so a pager with pageCount 1 marks everything loaded at
		// once, while pageCount 3 leaves two pages to load by scrolling.
		listView.allLoaded = currentPage >= totalPages;
		// Left true, so no scroll-triggered load starts before setLoading clears it.
		loading = true;
		showComments(this);
	}

	public static BaseActivity getActivity(WeShopCommentListView v) {
		return v.activity;
	}

	public static ActionItem getActionItem(WeShopCommentListView v) {
		return v.actionItem;
	}

	public static Handler getHandler(WeShopCommentListView v) {
		return v.handler;
	}

	public static Dialog getProgressDialog(WeShopCommentListView v) {
		return v.progressDialog;
	}

	public static void showMessage(WeShopCommentListView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, new WeShopCommentDismissListener(v)).show();
	}

	public static ArrayList getComments(WeShopCommentListView v) {
		return v.comments;
	}

	public static WeShopCommentAdapter getCommentAdapter(WeShopCommentListView v) {
		return v.commentAdapter;
	}

	public static void setAdapter(WeShopCommentListView v, WeShopCommentAdapter adapter) {
		v.commentAdapter = adapter;
	}

	/** The comment rows need no callback of the list. */
	public static AdapterCallback getAdapterCallback(WeShopCommentListView v) {
		return null;
	}

	public static CommentListView getListView(WeShopCommentListView v) {
		return v.listView;
	}

	public static CommentListResult getCommentPage(WeShopCommentListView v) {
		return v.commentPage;
	}

	public static void setCommentPage(WeShopCommentListView v, CommentListResult page) {
		v.commentPage = page;
	}

	public static int getCurrentPage(WeShopCommentListView v) {
		return v.currentPage;
	}

	public static void setCurrentPage(WeShopCommentListView v, int page) {
		v.currentPage = page;
	}

	public static int getTotalPages(WeShopCommentListView v) {
		return v.totalPages;
	}

	public static void setTotalPages(WeShopCommentListView v, int pages) {
		v.totalPages = pages;
	}

	public static void setTotalCount(WeShopCommentListView v, int count) {
		v.totalCount = count;
	}

	public static void setPageKey(WeShopCommentListView v, String key) {
		v.pageKey = key;
	}

	/** Page 1 replaces the rows; later pages are appended. */
	public static boolean isRefreshing(WeShopCommentListView v) {
		return v.currentPage == 1;
	}

	public static void setLoading(WeShopCommentListView v, boolean loading) {
		v.loading = loading;
	}

	/** Shows the stored page on the UI thread. */
	public static void showComments(WeShopCommentListView v) {
		v.handler.post(new WeShopCommentListUpdater(v));
	}

	/** Fetches the current page in the background. */
	public static void loadComments(WeShopCommentListView v) {
		new Thread(new WeShopCommentLoadTask(v)).start();
	}

	/** Fetches page 1 again (after a comment was written). */
	public static void reloadComments(WeShopCommentListView v) {
		// Reset before the thread starts, so isRefreshing already reports true while the reload
		// runs.
		v.currentPage = 1;
		new Thread(new WeShopCommentReloadTask(v)).start();
	}

	public static boolean isMineOnly(WeShopCommentListView v) {
		return v.mineOnly;
	}

	public static void setMineOnly(WeShopCommentListView v, boolean mineOnly) {
		v.mineOnly = mineOnly;
	}

	public static ImageView getFilterIcon(WeShopCommentListView v) {
		return v.filterIcon;
	}

	/** The list's address without paging: TargetID and ToUserID are its 2nd and 3rd parameters. */
	public static String getBaseUrl(WeShopCommentListView v) {
		return ApiClient.getCommentUrl(v.activity, v.actionItem.type, v.actionItem.actionParam);
	}

	public static EditText getCommentInput(WeShopCommentListView v) {
		return v.commentInput;
	}

	public static InputMethodManager getInputMethodManager(WeShopCommentListView v) {
		// Looked up from the view's context on every call rather than kept in a field.
		return (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static String getReplyText(WeShopCommentListView v) {
		return v.replyText;
	}

	public static void setReplyText(WeShopCommentListView v, String text) {
		v.replyText = text;
	}

	public static long getReplyCommentId(WeShopCommentListView v) {
		return v.replyCommentId;
	}

	public static void setReplyCommentId(WeShopCommentListView v, long id) {
		v.replyCommentId = id;
	}

	public static long getReplyUserId(WeShopCommentListView v) {
		return v.replyUserId;
	}

	public static void setReplyUserId(WeShopCommentListView v, long id) {
		v.replyUserId = id;
	}
}

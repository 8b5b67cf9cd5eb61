/*
 * Extends DetailPageView to show a weibo post from the page's JSON content, with two tabs below it
 * that switch one list between a comments adapter and a replies adapter. Each adapter begins with
 * a single "load more" row. Showing a tab whose adapter holds only that row, or tapping the row,
 * starts a WeiboLoadRunnable on a new thread. The runnable reads the mode, page ids and adapters
 * through the static accessors. The list sits in a scroll view, so its height is set by hand to
 * the sum of its rows after each adapter switch.
 */
package cn.zhui.client2672211.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.ContentInfo;
import unnamed.DensityUtil;
import unnamed.HtmlLoadRunnable;
import unnamed.LoadingItem;
import unnamed.PageData;
import unnamed.PageInfo;
import unnamed.ResultEntry;
import unnamed.UrlConfig;
import unnamed.WeiboDialogClickListener;
import unnamed.WeiboEntryAdapter;
import unnamed.WeiboLoadRunnable;
import unnamed.WeiboRefreshCallback;
import unnamed.WeiboUpdateCallback;

/**
 * A weibo post (innerType 3): the post on top, then its comments (mode 1) or replies (mode 2), a
 * page at a time through the trailing "load more" row.
 */
public final class WeiboDetailPageView extends DetailPageView implements AdapterView.OnItemClickListener, View.OnClickListener {
	/**
	 * 1 shows comments, 2 replies; getPageUrl sends it as the Mode parameter.
	 */
	private int mode = 1;
	private long weiboId;
	/**
	 * Next page of comments; replyPageId is the same for replies. showHeader sets both to 1.
	 */
	private int pageId;
	private int replyPageId;
	private PageData latestResult;
	private WeiboEntryAdapter commentAdapter;
	private WeiboEntryAdapter replyAdapter;
	private final ListView listView;
	private final View header;
	private final TextView commentTab;
	private final TextView replyTab;

	public WeiboDetailPageView(Context context) {
		super(context, R.layout.weibo_detail_page);
		header = findViewById(R.id.weibo_header);
		listView = (ListView) findViewById(R.id.weibo_list);
		commentTab = (TextView) findViewById(R.id.weibo_comment_tab);
		replyTab = (TextView) findViewById(R.id.weibo_reply_tab);
	}

	/** Shows the opened page; the title bar's refresh loads it again. */
	public void init(BaseActivity activity, ActionItem item, PageInfo page) {
		// The HTML load runnable, refresh callback and retry handler are handed to the base
		// class's initPage.
		initPage(activity, item, page, new HtmlLoadRunnable(this), new WeiboRefreshCallback(this), new WeiboUpdateCallback(this)::onRetry);
		commentAdapter = new WeiboEntryAdapter(activity);
		replyAdapter = new WeiboEntryAdapter(activity);
		listView.setOnItemClickListener(this);
		commentTab.setOnClickListener(this);
		replyTab.setOnClickListener(this);
		showHeader(page.detail.content);
	}

	/** The post (a ResultEntry as JSON text) on top; both lists start again from their first page. */
	private void showHeader(String content) {
		ResultEntry post;
		try {
			// Content that is not valid JSON leaves the header, the lists and the page ids as they
			// were, and nothing loads.
			post = new ResultEntry(new JSONObject(content));
		} catch (Exception e) {
			return;
		}
		weiboId = post.id;
		((TextView) header.findViewById(R.id.weibo_entry_name)).setText(post.userName);
		((TextView) header.findViewById(R.id.weibo_entry_time)).setText(post.time);
		((TextView) header.findViewById(R.id.weibo_entry_content)).setText(post.content);
		int side = DensityUtil.dipToPx(activity, 32.0f);
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, post.avatarUrl, side, side), (ImageView) header.findViewById(R.id.weibo_entry_avatar), activity.defaultImage, side, side, null, 0);
		// Each list again holds only its "load more" row, which showMode takes as "nothing loaded
		// yet".
		commentAdapter.items.clear();
		commentAdapter.items.add(new LoadingItem(activity.getString(R.string.load_more)));
		replyAdapter.items.clear();
		replyAdapter.items.add(new LoadingItem(activity.getString(R.string.load_more)));
		pageId = 1;
		replyPageId = 1;
		// Always back to the comments tab, and its first page loads as a result.
		showMode(1);
	}

	/** Shows the comments (1) or replies (2), loading their first page when none is shown yet. */
	private void showMode(int newMode) {
		mode = newMode;
		commentTab.setTextColor(mode == 1 ? Color.RED : Color.DKGRAY);
		replyTab.setTextColor(mode == 2 ? Color.RED : Color.DKGRAY);
		listView.setAdapter(mode == 1 ? commentAdapter : replyAdapter);
		// The height must be measured again after each adapter change, or the list keeps the
		// height of the other tab's rows.
		setListViewHeightBasedOnChildren(listView);
		WeiboEntryAdapter adapter = mode == 1 ? commentAdapter : replyAdapter;
		// Example: an adapter holding only its "load more" row has count 1, so it loads; after a
		// page has been added the count is above 1, so switching tabs keeps the entries already
		// loaded.
		if (adapter.getCount() == 1 && adapter.getItem(0) instanceof LoadingItem) {
			loadMore();
		}
	}

	private void loadMore() {
		// progressDialog comes from the base class; onItemClick checks it, so taps during a load
		// start no second one.
		progressDialog.show();
		new Thread(new WeiboLoadRunnable(this)).start();
	}

	@Override
	public void onClick(View v) {
		// Only the two tabs register this listener, so any view other than commentTab means
		// replies.
		showMode(v == commentTab ? 1 : 2);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Only the "load more" row triggers a load; taps on posts do nothing here.
		if (parent.getAdapter().getItem(position) instanceof LoadingItem && !progressDialog.isShowing()) {
			loadMore();
		}
	}

	/** A failed load: its actions, then refresh unless retry is disabled. */
	public void showActionResult(BaseActivity activity, ContentInfo result) {
		// The base class's failedLoadItems builds the choices; the click listener gets both the
		// result and the same array.
		CharSequence[] items = failedLoadItems(activity, result);
		new AlertDialog.Builder(activity).setTitle(result.message).setItems(items, new WeiboDialogClickListener(this, result, activity, items)).show();
	}

	/** Sizes the list to all its rows, as it sits in a scroll view. */
	public void setListViewHeightBasedOnChildren(ListView list) {
		ListAdapter adapter = list.getAdapter();
		if (adapter == null) {
			return;
		}
		// Before layout, getWidth is 0, so the screen width is the limit instead.
		int width = MeasureSpec.makeMeasureSpec(list.getWidth() > 0 ? list.getWidth() : activity.screenWidth, MeasureSpec.AT_MOST);
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			// An UNSPECIFIED height lets each row report its natural height.
			row.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			height += row.getMeasuredHeight();
		}
		android.view.ViewGroup.LayoutParams params = list.getLayoutParams();
		// Example: rows of 40, 50 and 60 px with a 1 px divider give 150 + 1 × 2 = 152 px; an
		// empty adapter gives 0, since max(0, -1) is 0.
		params.height = height + list.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
		list.setLayoutParams(params);
	}

	/** Worker thread: shows the reloaded post on the UI thread. */
	public static void showContent(WeiboDetailPageView v, BaseActivity activity, String content) {
		// Posted so that showHeader, which touches views, runs on the UI thread.
		v.handler.post(() -> v.showHeader(content));
	}

	/** The comment or reply page address of the current mode; ApiClient.loadPageData adds the page. */
	public static String getPageUrl(WeiboDetailPageView v) {
		// Example: weiboId 42 in reply mode gives
		// ".../content/WeiboComment.<extension>?WeiboID=42&Mode=2".
		return UrlConfig.getServerUrl(v.activity, "") + "/content/WeiboComment." + UrlConfig.extension + "?WeiboID=" + v.weiboId + "&Mode=" + v.mode;
	}

	public static int getMode(WeiboDetailPageView v) {
		return v.mode;
	}

	public static int getPageId(WeiboDetailPageView v) {
		return v.pageId;
	}

	public static void setPageId(WeiboDetailPageView v, int page) {
		v.pageId = page;
	}

	public static int getReplyPageId(WeiboDetailPageView v) {
		return v.replyPageId;
	}

	public static void setReplyPageId(WeiboDetailPageView v, int page) {
		v.replyPageId = page;
	}

	public static PageData getLatestResult(WeiboDetailPageView v) {
		return v.latestResult;
	}

	public static void setLatestResult(WeiboDetailPageView v, PageData result) {
		v.latestResult = result;
	}

	public static WeiboEntryAdapter getCommentAdapter(WeiboDetailPageView v) {
		return v.commentAdapter;
	}

	public static WeiboEntryAdapter getReplyAdapter(WeiboDetailPageView v) {
		return v.replyAdapter;
	}

	public static ListView getListView(WeiboDetailPageView v) {
		return v.listView;
	}
}

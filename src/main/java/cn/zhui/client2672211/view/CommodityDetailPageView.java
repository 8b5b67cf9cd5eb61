/*
 * Shows a commodity's HTML in a WebView, or an error panel with a retry button when loading fails.
 * init either shows content already present in the PageInfo or calls loadDetail, which shows the
 * progress dialog and runs DetailLoadTask on a new thread. That task reaches the view's state
 * through the static accessors. setUI posts to the main looper so the worker may call it, while
 * showLoadError changes views directly and so must run on the UI thread. The retry button calls
 * the RetryCallback that init sets, a DetailUpdateListener.
 */
package cn.zhui.client2672211.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.DetailLoadTask;
import unnamed.DetailRefreshListener;
import unnamed.DetailUpdateListener;
import unnamed.LoadingDialog;
import unnamed.PageInfo;
import unnamed.RetryCallback;
import unnamed.UrlConfig;

/**
 * A commodity's HTML detail page (innerType 2): the page's content in a web view, reloaded by a
 * retry after a failed load.
 */
public final class CommodityDetailPageView extends RelativeLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private PageInfo detailResult;
	private boolean loading;
	private Dialog progressDialog;
	/**
	 * Bound to the main looper, so setUI's work always runs on the UI thread.
	 */
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	/**
	 * One Runnable shared by every load; each loadDetail starts a new thread running it.
	 */
	private final Runnable loadTask = new DetailLoadTask(this);
	private RetryCallback retryCallback;
	private final WebView webView;
	private final View errorView;
	private final TextView errorText;

	public CommodityDetailPageView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.commodity_detail_page, this);
		webView = (WebView) findViewById(R.id.commodity_detail_web);
		errorView = findViewById(R.id.commodity_detail_error);
		errorText = (TextView) findViewById(R.id.commodity_detail_error_text);
		// The lambda reads retryCallback at tap time, so it calls whatever init last set.
		findViewById(R.id.commodity_detail_retry).setOnClickListener(v -> retryCallback.onRetry());
	}

	/** Shows the loaded page, or loads it when it came without content. */
	public void init(BaseActivity activity, ActionItem actionItem, PageInfo pageInfo) {
		this.activity = activity;
		this.actionItem = actionItem;
		this.detailResult = pageInfo;
		progressDialog = LoadingDialog.create(activity);
		retryCallback = new DetailUpdateListener(this);
		activity.resumeCallback = new DetailRefreshListener(this);
		// Content is shown directly only when pageInfo, its detail and the content are all
		// non-null; any null among them starts a fetch.
		if (pageInfo != null && pageInfo.detail != null && pageInfo.detail.content != null) {
			setUI(activity, pageInfo.detail.content);
		} else {
			loadDetail(this, activity);
		}
	}

	/** Shows the page's HTML; callable from any thread. */
	public void setUI(BaseActivity activity, String content) {
		uiHandler.post(() -> {
			errorView.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
			// The server root is the base URL, so relative links and images in the content resolve
			// against the server.
			webView.loadDataWithBaseURL(UrlConfig.getServerUrl(activity, "/"), content, "text/html", "utf-8", null);
		});
	}

	/** Shows why the load failed, with a retry. */
	public void showLoadError(BaseActivity activity, ActionResult result) {
		progressDialog.dismiss();
		webView.setVisibility(View.GONE);
		// A null message falls back to the unknown_error string.
		errorText.setText(result.message == null ? activity.getString(R.string.unknown_error) : result.message);
		errorView.setVisibility(View.VISIBLE);
	}

	/** Shows the loading dialog and loads the page on a worker thread. */
	public static void loadDetail(CommodityDetailPageView v, BaseActivity activity) {
		// The dialog is shown on the calling thread before the worker starts, so this must be
		// called on the UI thread.
		v.progressDialog.show();
		new Thread(v.loadTask).start();
	}

	public static BaseActivity getActivity(CommodityDetailPageView v) {
		return v.activity;
	}

	public static ActionItem getActionItem(CommodityDetailPageView v) {
		return v.actionItem;
	}

	public static boolean isLoading(CommodityDetailPageView v) {
		return v.loading;
	}

	public static void setLoading(CommodityDetailPageView v, boolean loading) {
		v.loading = loading;
	}

	public static PageInfo getDetailResult(CommodityDetailPageView v) {
		return v.detailResult;
	}

	public static void setDetailResult(CommodityDetailPageView v, PageInfo result) {
		v.detailResult = result;
	}

	public static Dialog getProgressDialog(CommodityDetailPageView v) {
		return v.progressDialog;
	}

	public static Handler getUiHandler(CommodityDetailPageView v) {
		return v.uiHandler;
	}

	public static Runnable getLoadTask(CommodityDetailPageView v) {
		return v.loadTask;
	}
}

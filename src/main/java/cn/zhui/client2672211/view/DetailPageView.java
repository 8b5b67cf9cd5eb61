package cn.zhui.client2672211.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import unnamed.ActionCallback;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.DialogUtil;
import unnamed.LoadingDialog;
import unnamed.PageInfo;

/**
 * What the person and weibo pages share: the opened page, its load on a worker thread behind the
 * loading dialog, the refresh wiring and a failed load's dialog items.
 */
public abstract class DetailPageView extends LinearLayout {
	BaseActivity activity;
	private ActionItem actionItem;
	private PageInfo pageResult;
	final Handler handler = new Handler(Looper.getMainLooper());
	Dialog progressDialog;
	private boolean loading;
	private Runnable loadTask;

	DetailPageView(Context context, int layout) {
		super(context);
		inflate(context, layout, this);
	}

	/** Keeps the opened page; a return to the screen runs resume, the title bar's refresh runs refresh. */
	void initPage(BaseActivity activity, ActionItem item, PageInfo page, Runnable loadTask, ActionCallback resume, BaseActivity.ActionHandler refresh) {
		this.activity = activity;
		actionItem = item;
		pageResult = page;
		progressDialog = LoadingDialog.create(activity);
		this.loadTask = loadTask;
		activity.resumeCallback = resume;
		activity.setActionHandler(activity.getString(R.string.menu_refresh), refresh);
	}

	/** A failed load ends the loading; the dialog's items are its actions, then refresh unless retry is disabled. */
	CharSequence[] failedLoadItems(BaseActivity activity, ActionResult result) {
		loading = false;
		progressDialog.dismiss();
		return DialogUtil.resultItems(result, activity.getString(R.string.menu_refresh));
	}

	/** Loads the page again. */
	public static void loadContent(DetailPageView p, BaseActivity activity) {
		p.progressDialog.show();
		new Thread(p.loadTask).start();
	}

	public static BaseActivity getActivity(DetailPageView p) {
		return p.activity;
	}

	public static ActionItem getActionItem(DetailPageView p) {
		return p.actionItem;
	}

	public static Handler getHandler(DetailPageView p) {
		return p.handler;
	}

	public static Dialog getProgressDialog(DetailPageView p) {
		return p.progressDialog;
	}

	public static Runnable getLoadTask(DetailPageView p) {
		return p.loadTask;
	}

	public static boolean isLoading(DetailPageView p) {
		return p.loading;
	}

	public static void setLoading(DetailPageView p, boolean loading) {
		p.loading = loading;
	}

	public static PageInfo getPageResult(DetailPageView p) {
		return p.pageResult;
	}

	public static void setPageResult(DetailPageView p, PageInfo page) {
		p.pageResult = page;
	}
}

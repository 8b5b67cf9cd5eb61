package cn.zhui.client2672211.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import cn.zhui.client2672211.component.ModulePageLayout;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.DialogUtil;
import unnamed.LoadingDialog;
import unnamed.ModulePage;
import unnamed.ModulePageItemClickListener;
import unnamed.ModulePageLoadTask;
import unnamed.ModulePageRefreshAction;
import unnamed.ModulePageRefreshTask;
import unnamed.ModulePageReloadAction;

/**
 * A module page: loads the module on a worker thread, then shows its HTML in a web view or its
 * blocks natively over its background.
 */
public final class ModulePageView extends RelativeLayout {
	private BaseActivity activity;
	private LoadingDialog progressDialog;
	private final Runnable loadTask = new ModulePageLoadTask(this);
	private volatile boolean loading;
	private volatile ModulePage module;
	private int moduleId;
	private String moduleParam;
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private final ScrollView contentLayout;
	private final WebView webView;
	private final ModulePageLayout renderer;

	public ModulePageView(Context context) {
		super(context);
		webView = new WebView(context);
		webView.setVisibility(View.GONE);
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		contentLayout = new ScrollView(context);
		renderer = new ModulePageLayout(context);
		contentLayout.addView(renderer);
		addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Shows the module of the page that the action opened, loading its content; coming back and the title bar's refresh load it again. */
	public void showPage(BaseActivity activity, ActionItem item, ModulePage page) {
		this.activity = activity;
		activity.resumeCallback = new ModulePageRefreshAction(this);
		activity.setActionHandler(activity.getString(R.string.menu_refresh), new ModulePageReloadAction(this)::onRetry);
		module = page;
		moduleId = page.moduleId;
		moduleParam = item.actionParam;
		progressDialog = LoadingDialog.create(activity);
		progressDialog.show();
		new Thread(loadTask).start();
	}

	/** A failed load: its actions and Retry (unless disabled) as a list. */
	public void showActionResult(Activity context, ActionResult result) {
		progressDialog.dismiss();
		loading = false;
		CharSequence[] items = DialogUtil.resultItems(result, context.getString(R.string.global_retry));
		new AlertDialog.Builder(context).setTitle(result.message).setItems(items, new ModulePageItemClickListener(this, result, context, items)).show();
	}

	public static BaseActivity getActivity(ModulePageView view) {
		return view.activity;
	}

	public static LoadingDialog getProgressDialog(ModulePageView view) {
		return view.progressDialog;
	}

	public static Runnable getLoadTask(ModulePageView view) {
		return view.loadTask;
	}

	public static boolean isLoading(ModulePageView view) {
		return view.loading;
	}

	public static void setLoading(ModulePageView view, boolean loading) {
		view.loading = loading;
	}

	public static ModulePage getModule(ModulePageView view) {
		return view.module;
	}

	public static void setModule(ModulePageView view, ModulePage module) {
		view.module = module;
	}

	public static int getModuleId(ModulePageView view) {
		return view.moduleId;
	}

	public static String getModuleParam(ModulePageView view) {
		return view.moduleParam;
	}

	/** Called on the worker thread: shows the loaded module on the UI thread. */
	public static void showModule(ModulePageView view) {
		view.uiHandler.post(new ModulePageRefreshTask(view));
	}

	public static Handler getHandler(ModulePageView view) {
		return view.uiHandler;
	}

	public static ViewGroup getContentLayout(ModulePageView view) {
		return view.contentLayout;
	}

	public static WebView getWebView(ModulePageView view) {
		return view.webView;
	}

	public static ModulePageLayout getRenderer(ModulePageView view) {
		return view.renderer;
	}

	/** The module is on screen, in either view. */
	public static void onLoaded(ModulePageView view) {
		view.loading = false;
	}

	/** Loads the module again in the background, unless the load that opened the screen is still showing its progress. */
	public static void refreshModule(ModulePageView view) {
		if (!view.progressDialog.isShowing()) {
			new Thread(view.loadTask).start();
		}
	}

	/** Loads the module again under the progress dialog. */
	public static void reloadModule(ModulePageView view) {
		view.progressDialog.show();
		new Thread(view.loadTask).start();
	}
}

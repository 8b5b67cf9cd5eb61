package cn.zhui.client2672211.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.Stack;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import unnamed.ActionItem;
import unnamed.ActivityResultListener3;
import unnamed.BackClickListener;
import unnamed.DownloadStartListener;
import unnamed.ForwardButtonListener;
import unnamed.HistoryEntry;
import unnamed.InnerWebChromeClient;
import unnamed.PageWebViewClient;
import unnamed.ReloadClickListener;
import unnamed.TitleUpdateCallback;
import unnamed.TitleUpdater;
import unnamed.ToolbarDragListener;
import unnamed.WebViewDragListener;
import unnamed.WebViewTouchListener;

/** The in-app browser: a WebView whose title goes to the title bar, with a toolbar and floating back/menu buttons. */
public final class InnerWebView extends RelativeLayout {
	public BaseActivity context;
	public WebView webView;
	public ImageView forward;
	public View toolbar, menu, goback;
	public Handler mHandler = new Handler(Looper.getMainLooper());
	public String OrgTitle = "";
	public ValueCallback mUploadMessage;
	public TitleUpdater titleUpdater = new TitleUpdateCallback(this);
	public Stack<HistoryEntry> historyback = new Stack<HistoryEntry>();
	public Stack<HistoryEntry> historyforward = new Stack<HistoryEntry>();
	public int webviewtool_y, screenHeight;
	public boolean canscroll, change;
	public float x1, x2;

	public InnerWebView(Context context) {
		super(context);
		webView = new WebView(context);
		webView.setId(R.id.content_show_web);
		LinearLayout bar = new LinearLayout(context);
		bar.setId(R.id.content_show_toolbar);
		toolbar = bar;
		ImageView back = new ImageView(context);
		back.setImageResource(R.drawable.forward_off);
		back.setRotation(180);
		forward = new ImageView(context);
		forward.setImageResource(R.drawable.forward_off);
		ImageView reload = new ImageView(context);
		reload.setImageResource(R.drawable.forward_on);
		LinearLayout.LayoutParams cell = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
		bar.addView(back, cell);
		bar.addView(forward, new LinearLayout.LayoutParams(cell));
		bar.addView(reload, new LinearLayout.LayoutParams(cell));
		goback = new ImageView(context);
		((ImageView) goback).setImageResource(R.drawable.forward_off);
		menu = new ImageView(context);
		((ImageView) menu).setImageResource(R.drawable.forward_on);
		int size = (int) (48 * getResources().getDisplayMetrics().density);
		LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, size);
		barParams.addRule(ALIGN_PARENT_BOTTOM);
		LayoutParams webParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		webParams.addRule(ABOVE, R.id.content_show_toolbar);
		LayoutParams backParams = new LayoutParams(size, size);
		backParams.addRule(ALIGN_PARENT_LEFT);
		backParams.addRule(CENTER_VERTICAL);
		LayoutParams menuParams = new LayoutParams(size, size);
		menuParams.addRule(ALIGN_PARENT_RIGHT);
		menuParams.addRule(CENTER_VERTICAL);
		addView(webView, webParams);
		addView(bar, barParams);
		addView(goback, backParams);
		addView(menu, menuParams);
		goback.setVisibility(GONE);
		menu.setVisibility(GONE);
		back.setOnClickListener(new BackClickListener(this));
		forward.setOnClickListener(new ForwardButtonListener(this));
		reload.setOnClickListener(new ReloadClickListener(this));
	}

	/** Loads the URL, wiring links, touches, downloads and file picks. */
	public void setup(BaseActivity activity, ActionItem item, String url) {
		context = activity;
		screenHeight = activity.screenHeight;
		CookieSyncManager.createInstance(activity);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new PageWebViewClient(this));
		webView.setWebChromeClient(new InnerWebChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new DownloadStartListener(this));
		webView.setOnTouchListener(new WebViewTouchListener(this, item));
		goback.setOnTouchListener(new WebViewDragListener(this));
		menu.setOnTouchListener(new ToolbarDragListener(this, item));
		activity.resultListener = new ActivityResultListener3(this);
		webView.loadUrl(url);
	}
}

/*
 * Hosts a WebView inside a layout whose controls come from ContentShowView.buildPage, then wires
 * the page to helper objects that are each constructed with this view. The constructor finds the
 * web view, toolbar, forward, back and menu controls. setup must come after it, because it
 * installs the page and chrome clients, the download listener and the touch listeners on those
 * controls before loading the URL. The public fields are the state these helpers share: the owning
 * activity, the upload callback, the back and forward history stacks, and the touch-tracking
 * numbers.
 */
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
import android.widget.RelativeLayout;

import java.util.Stack;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import unnamed.ActionItem;
import unnamed.BackClickListener;
import unnamed.DownloadStartListener;
import unnamed.FileChooserResultListener;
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
		ContentShowView.buildPage(this, new BackClickListener(this), new ForwardButtonListener(this), new ReloadClickListener(this));
		// These lookups must stay after buildPage, which receives the back, forward and reload
		// listeners; an id that is missing from the layout would leave its field null.
		webView = findViewById(R.id.content_show_web);
		toolbar = findViewById(R.id.content_show_toolbar);
		forward = findViewById(R.id.content_show_forward);
		goback = findViewById(R.id.content_show_goback);
		menu = findViewById(R.id.content_show_menu);
	}

	/** Loads the URL, wiring links, touches, downloads and file picks. */
	public void setup(BaseActivity activity, ActionItem item, String url) {
		context = activity;
		screenHeight = activity.screenHeight;
		// CookieSyncManager needs createInstance before its other methods are used, so this runs
		// before any page loads.
		CookieSyncManager.createInstance(activity);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new PageWebViewClient(this));
		webView.setWebChromeClient(new InnerWebChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new DownloadStartListener(this));
		webView.setOnTouchListener(new WebViewTouchListener(this, item));
		goback.setOnTouchListener(new WebViewDragListener(this));
		menu.setOnTouchListener(new ToolbarDragListener(this, item));
		activity.resultListener = new FileChooserResultListener(this);
		// Loading comes last so that the first page already goes through the clients and listeners
		// set above.
		webView.loadUrl(url);
	}
}

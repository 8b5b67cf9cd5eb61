/*
 * Shows a server page or article in a WebView and keeps its own back and forward history in two
 * stacks. The constructor builds the layout with buildPage and adds share, info and load-more
 * cells to the toolbar. init reads display settings from the htmlshow preferences, attaches the
 * WebView's client, chrome client, download and touch listeners, registers itself and a menu
 * updater with the host, then posts ContentShowLoadedTask for a ContentShowLoadTask that also
 * becomes loadContent. Load-more and refresh update CurrentPage or Refresh and run loadContent on
 * new threads. getHtml wraps webcontent in a page styled by the current settings. Most state is
 * public so the helper classes can read and change it.
 */
package cn.zhui.client2672211.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Stack;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.ActivityResultListener;
import unnamed.ContentChromeClient;
import unnamed.ContentMenuUpdater;
import unnamed.ContentShowActionDialogListener;
import unnamed.ContentShowBackListener;
import unnamed.ContentShowDialogTask;
import unnamed.ContentShowDownloadListener;
import unnamed.ContentShowImageToggleListener;
import unnamed.ContentShowLoadDataTask;
import unnamed.ContentShowLoadTask;
import unnamed.ContentShowLoadedTask;
import unnamed.ContentShowNightModeListener;
import unnamed.ContentShowOpenUrlListener;
import unnamed.ContentShowOptimizeToggleListener;
import unnamed.ContentShowTextSizeListener;
import unnamed.ContentShowTouchListener;
import unnamed.ContentShowWebViewClient;
import unnamed.ContentTouchListener;
import unnamed.DialogUtil;
import unnamed.ForwardClickListener;
import unnamed.HistoryEntry;
import unnamed.LoadingDialog;
import unnamed.MenuCloseListener;
import unnamed.PageInfo;
import unnamed.ContentShowRefreshListener;
import unnamed.ContentShowLoadInfoAction;
import unnamed.ShareClickListener;
import unnamed.ToolbarTouchListener;

/**
 * An article or HTML page of the server, paged into a WebView, with the page's own back history, a
 * toolbar (back, forward, refresh), floating back/menu buttons and a menu of display settings.
 */
public final class ContentShowView extends RelativeLayout implements ActivityResultListener {
	/**
	 * The host activity, set in init and null until then.
	 */
	public BaseActivity context;
	public WebView webView;
	public ImageView forward;
	public View toolbar, menu, goback;
	/** Loads the article's next page under the ones shown; shown while pages remain. */
	public TextView nextPage;
	public Runnable loadContent;
	/**
	 * Bound to the main looper; used to bring work from load threads onto the UI thread.
	 */
	public Handler mHandler = new Handler(Looper.getMainLooper());
	public LoadingDialog progressDialog;
	public SharedPreferences prefs;
	public AlertDialog dialog;
	public Menu mMenu;
	public boolean loading;
	/**
	 * Page number of the article content; the load-more tap adds one and refresh resets it to 1.
	 */
	public int CurrentPage = 1;
	/**
	 * The body HTML that getHtml wraps in the styled page.
	 */
	public StringBuilder webcontent = new StringBuilder();
	public boolean NightMode;
	public ActionItem actionItem;
	/**
	 * Refresh is a string flag, "0" at start and set to "1" by refresh; url comes from the item's
	 * sourceId in init.
	 */
	public String url = "", NavID = "", Refresh = "0", OrgURL = "", webUrl;
	public boolean IsOrgURL;
	/**
	 * screenwidth is the screen width less 40 px; both are set in init.
	 */
	public int screenwidth, screenHeight;
	public PageInfo contentshowInfo;
	public ValueCallback mUploadMessage;
	/**
	 * The top of historyback is the entry on show; historyforward holds the entries that back
	 * left, most recent on top.
	 */
	public Stack<HistoryEntry> historyback = new Stack<HistoryEntry>();
	public Stack<HistoryEntry> historyforward = new Stack<HistoryEntry>();
	public float x1, x2;
	public int webviewtool_y;
	public boolean canscroll, change;

	public ContentShowView(Context context) {
		super(context);
		// Must run before the findViewById calls below, which find the views buildPage creates by
		// id.
		buildPage(this, new ContentShowBackListener(this), new ForwardClickListener(this), new ContentShowRefreshListener(this));
		webView = findViewById(R.id.content_show_web);
		toolbar = findViewById(R.id.content_show_toolbar);
		forward = findViewById(R.id.content_show_forward);
		goback = findViewById(R.id.content_show_goback);
		menu = findViewById(R.id.content_show_menu);
		LinearLayout bar = (LinearLayout) toolbar;
		// Added with no tap listener; init sets the share and info listeners once the item and
		// page data are known.
		addButton(bar, R.id.content_show_share, R.drawable.menu_icon_share, null);
		addButton(bar, R.id.content_show_info, R.drawable.menu_icon_about, null);
		nextPage = new TextView(context);
		nextPage.setText(R.string.load_more);
		nextPage.setVisibility(GONE);
		nextPage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The cell hides itself so it cannot be tapped twice, then the page number is
				// advanced before the load thread reads it.
				v.setVisibility(GONE);
				CurrentPage++;
				// The dialog is shown here on the UI thread before the load thread starts.
				progressDialog.show();
				new Thread(loadContent).start();
			}
		});
		// Width 0 with weight 1 gives the load-more cell an equal share of the toolbar with the
		// buttons.
		bar.addView(nextPage, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
	}

	/**
	 * Builds a web page (this one's and InnerWebView's): the WebView over a toolbar of back, forward and
	 * refresh, and the floating back and menu buttons, hidden.
	 */
	static void buildPage(RelativeLayout page, View.OnClickListener back, View.OnClickListener forward, View.OnClickListener refresh) {
		Context context = page.getContext();
		WebView webView = new WebView(context);
		webView.setId(R.id.content_show_web);
		LinearLayout bar = new LinearLayout(context);
		bar.setId(R.id.content_show_toolbar);
		// The back button reuses the forward picture turned 180 degrees.
		addButton(bar, R.id.content_show_back, R.drawable.forward_off, back).setRotation(180);
		addButton(bar, R.id.content_show_forward, R.drawable.forward_off, forward);
		addButton(bar, R.id.content_show_refresh, R.drawable.forward_on, refresh);
		ImageView goback = new ImageView(context);
		goback.setId(R.id.content_show_goback);
		goback.setImageResource(R.drawable.forward_off);
		ImageView menu = new ImageView(context);
		menu.setId(R.id.content_show_menu);
		menu.setImageResource(R.drawable.forward_on);
		// 48 dp in pixels, e.g. 144 px at density 3; it is the toolbar height and the side of each
		// floating button.
		int size = (int) (48 * page.getResources().getDisplayMetrics().density);
		LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, size);
		barParams.addRule(ALIGN_PARENT_BOTTOM);
		LayoutParams webParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// The WebView ends above the toolbar, so the bar never covers page content.
		webParams.addRule(ABOVE, R.id.content_show_toolbar);
		LayoutParams backParams = new LayoutParams(size, size);
		backParams.addRule(ALIGN_PARENT_LEFT);
		backParams.addRule(CENTER_VERTICAL);
		LayoutParams menuParams = new LayoutParams(size, size);
		menuParams.addRule(ALIGN_PARENT_RIGHT);
		menuParams.addRule(CENTER_VERTICAL);
		// Added in this order, so the floating back and menu buttons are drawn over the WebView
		// and toolbar.
		page.addView(webView, webParams);
		page.addView(bar, barParams);
		page.addView(goback, backParams);
		page.addView(menu, menuParams);
		goback.setVisibility(GONE);
		menu.setVisibility(GONE);
	}

	/** Adds a toolbar button of the given id, picture and tap, in a cell as wide as the others. */
	private static ImageView addButton(LinearLayout bar, int id, int image, View.OnClickListener tap) {
		ImageView button = new ImageView(bar.getContext());
		button.setId(id);
		button.setImageResource(image);
		// A null listener leaves the button without a tap action.
		button.setOnClickListener(tap);
		bar.addView(button, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		return button;
	}

	/** Shows the page that was opened, and wires the page's links, touches, menu and file picks. */
	public void init(BaseActivity activity, ActionItem item, PageInfo pageInfo) {
		context = activity;
		actionItem = item;
		contentshowInfo = pageInfo;
		// A null sourceId becomes an empty url.
		url = item.sourceId == null ? "" : item.sourceId;
		prefs = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		// Night mode is read once here, while reloadMenu reads the preference again each time it
		// builds the menu.
		NightMode = prefs.getBoolean("NightMode", false);
		progressDialog = LoadingDialog.create(activity);
		// E.g. a 720 px screen gives screenwidth 680.
		screenwidth = activity.screenWidth - 40;
		screenHeight = activity.screenHeight;
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new ContentShowWebViewClient(this, pageInfo));
		webView.setWebChromeClient(new ContentChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new ContentShowDownloadListener(this));
		webView.setOnTouchListener(new ContentShowTouchListener(this, item));
		goback.setOnTouchListener(new ContentTouchListener(this));
		menu.setOnTouchListener(new ToolbarTouchListener(this, item));
		findViewById(R.id.content_show_share).setOnClickListener(new ShareClickListener(this, item, pageInfo));
		final ContentShowLoadInfoAction infoAction = new ContentShowLoadInfoAction(this);
		findViewById(R.id.content_show_info).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				infoAction.onAction();
			}
		});
		// The view itself receives activity results, which carry the files picked for the page.
		activity.resultListener = this;
		activity.menuUpdater = new ContentMenuUpdater(this);
		ContentShowLoadTask task = new ContentShowLoadTask(this);
		// The same task is kept as loadContent, so load-more and refresh run it again on new
		// threads.
		loadContent = task;
		// Posted to the main looper, so the first load starts after init returns.
		mHandler.post(new ContentShowLoadedTask(task));
	}

	/** The page from webcontent, with night mode, text size and images applied. */
	public String getHtml() {
		// Text size is stored as a style resource id, Small by default: Small gives 14px, Medium
		// 18px and any other id 22px.
		int size = prefs.getInt("txtSize", android.R.style.TextAppearance_Small);
		String font = size == android.R.style.TextAppearance_Small ? "14px" : size == android.R.style.TextAppearance_Medium ? "18px" : "22px";
		String colours = NightMode ? "background:#1c1c1c;color:#9a9a9a;" : "background:#ffffff;color:#222222;";
		// ShowImg 0 hides all images; any other value, default 1, caps images at the page width.
		String images = prefs.getInt("ShowImg", 1) == 0 ? "img{display:none}" : "img{max-width:100%}";
		// webcontent is placed in the body as it is, without escaping.
		return "<html><head><meta name=\"viewport\" content=\"width=device-width\"/><style>body{font-size:" + font + ";" + colours + "}" + images
				+ "</style></head><body>" + webcontent + "</body></html>";
	}

	/** Goes to the previous entry of the page's own history. */
	public void back() {
		// Needs at least two entries in historyback: popping an empty stack, or peeking after the
		// last entry is popped, throws EmptyStackException.
		historyforward.push(historyback.pop());
		show(historyback.peek());
	}

	/** Goes to the entry that back left. */
	public void forward() {
		// With nothing ahead, forward does nothing, leaving the stacks and the button picture as
		// they are.
		if (!historyforward.isEmpty()) {
			historyback.push(historyforward.pop());
			show(historyback.peek());
		}
	}

	private void show(HistoryEntry entry) {
		IsOrgURL = entry.isOrgUrl;
		// Content pages are rebuilt by running ContentShowLoadDataTask on the calling thread;
		// other entries load their url in the WebView.
		if (entry.isContentPage) {
			new ContentShowLoadDataTask(this).run();
		} else {
			webView.loadUrl(entry.url);
		}
		// The forward button shows forward_on only while historyforward holds an entry.
		forward.setImageResource(historyforward.isEmpty() ? R.drawable.forward_off : R.drawable.forward_on);
	}

	/** Loads the content again from page 1, asking the server for a fresh copy. */
	public void refresh() {
		// Both values are set before the thread starts, so the load reads the new flag and page 1.
		Refresh = "1";
		CurrentPage = 1;
		progressDialog.show();
		new Thread(loadContent).start();
	}

	/** The menu of display settings; opening the page in the browser when it has a web address. */
	public void reloadMenu(boolean hasOrgUrl) {
		// Cleared and rebuilt on every call, so each toggle's label matches the setting stored at
		// that moment; mMenu must already be set.
		mMenu.clear();
		mMenu.add(R.string.text_size_title).setOnMenuItemClickListener(new ContentShowTextSizeListener(this));
		// Labels offer the opposite of the current state, e.g. in night mode the entry offers day
		// mode.
		mMenu.add(prefs.getBoolean("NightMode", false) ? R.string.menu_day_mode : R.string.menu_night_mode).setOnMenuItemClickListener(new ContentShowNightModeListener(this));
		mMenu.add(prefs.getInt("ShowImg", 1) == 0 ? R.string.menu_show_images : R.string.menu_hide_images).setOnMenuItemClickListener(new ContentShowImageToggleListener(this));
		// NoOptimize 0, the default, offers to turn optimisation off; any other value offers to
		// turn it on.
		mMenu.add(prefs.getInt("NoOptimize", 0) == 0 ? R.string.menu_optimize_off : R.string.menu_optimize_on).setOnMenuItemClickListener(new ContentShowOptimizeToggleListener(this));
		if (hasOrgUrl) {
			mMenu.add(R.string.menu_open_browser).setOnMenuItemClickListener(new ContentShowOpenUrlListener(this));
		}
		mMenu.add(R.string.close).setOnMenuItemClickListener(new MenuCloseListener(this));
	}

	/** A failed load (worker thread): its actions, then Reload unless retry is disabled. */
	public void GetActionDialog(BaseActivity activity, ActionResult result) {
		CharSequence[] items = DialogUtil.resultItems(result, activity.getString(R.string.global_retry));
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(result.message).setItems(items, new ContentShowActionDialogListener(this, result, activity, items));
		// loading is cleared on the calling worker thread, and the dialog is shown through the
		// main-looper handler because views must be touched on the UI thread.
		loading = false;
		mHandler.post(new ContentShowDialogTask(this, builder));
	}

	/** The picked file (request 1) goes to the page's file input. */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1 && mUploadMessage != null) {
			// A cancelled pick or missing data passes null to the page's file request; the
			// callback is then dropped so it is answered only once.
			mUploadMessage.onReceiveValue(data == null || resultCode != android.app.Activity.RESULT_OK ? null : data.getData());
			mUploadMessage = null;
		}
	}
}

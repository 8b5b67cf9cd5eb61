package cn.zhui.client2672211;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActionItem;
import unnamed.HideViewRunnable;
import unnamed.HtmlModeLoader;

/**
 * The whole app as one web page (extra "url") with a top bar, floating back and menu buttons that
 * replace it once the page is touched, and the server's hint icon over the page for a while.
 */
public final class HtmlModeActivity extends Activity {
	/** Whether touching the page swaps the top bar for the floating buttons. */
	public static final class Settings {
		public boolean enabled;

		public Settings(JSONObject o) {
			enabled = o.optBoolean("enabled");
		}
	}

	/** The hint icon: its image, mode (0 = a tap runs the first action), ms shown, actions. */
	public static final class Display {
		public int mode;
		public String iconUrl;
		public long delay;
		public ArrayList actions = new ArrayList();

		public Display(JSONObject o) {
			mode = o.optInt("mode");
			iconUrl = o.optString("iconUrl", null);
			delay = o.optLong("delay");
			JSONArray list = o.optJSONArray("actions");
			for (int i = 0; list != null && i < list.length(); i++) {
				actions.add(new ActionItem(list.optJSONObject(i)));
			}
		}
	}

	private static CountDownLatch loadLatch = new CountDownLatch(1);
	public WebView webView;
	public final Handler handler = new Handler();
	public Settings settings;
	public Display display;
	private View topBar;
	private View dragView;
	private View bottomBar;
	private View hintView;
	private Runnable hideRunnable;
	private ValueCallback uploadCallback;
	private int lastTouchY;
	private boolean dragged;
	private boolean touchDown;
	private boolean hasImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.html_mode);
		webView = (WebView) findViewById(R.id.html_web_view);
		topBar = findViewById(R.id.html_top_bar);
		dragView = findViewById(R.id.html_back);
		bottomBar = findViewById(R.id.html_menu);
		hintView = findViewById(R.id.html_hint);
		hideRunnable = new HideViewRunnable(this);
		loadLatch = new CountDownLatch(1);
		new Thread(new HtmlModeLoader(this)).start();
	}

	/** The picked file (request 1) goes to the page that asked; a cancelled pick gives null. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && uploadCallback != null) {
			Uri uri = data == null || resultCode != RESULT_OK ? null : data.getData();
			uploadCallback.onReceiveValue(uri);
			uploadCallback = null;
		}
	}

	public static ValueCallback getUploadCallback(HtmlModeActivity a) {
		return a.uploadCallback;
	}

	public static void setUploadCallback(HtmlModeActivity a, ValueCallback callback) {
		a.uploadCallback = callback;
	}

	public static View getTopBar(HtmlModeActivity a) {
		return a.topBar;
	}

	/** The floating back button. */
	public static View getDragView(HtmlModeActivity a) {
		return a.dragView;
	}

	/** The floating menu button. */
	public static View getBottomBar(HtmlModeActivity a) {
		return a.bottomBar;
	}

	/** How low the floating buttons may be dragged. */
	public static int getMaxBottom(HtmlModeActivity a) {
		return ((View) a.dragView.getParent()).getHeight();
	}

	public static void setLastTouchY(HtmlModeActivity a, int y) {
		a.lastTouchY = y;
	}

	public static int getLastTouchY(HtmlModeActivity a) {
		return a.lastTouchY;
	}

	public static void setDragged(HtmlModeActivity a, boolean dragged) {
		a.dragged = dragged;
	}

	public static boolean isDragged(HtmlModeActivity a) {
		return a.dragged;
	}

	public static void setTouchDown(HtmlModeActivity a, boolean down) {
		a.touchDown = down;
	}

	public static boolean isTouchDown(HtmlModeActivity a) {
		return a.touchDown;
	}

	public static View getHintView(HtmlModeActivity a) {
		return a.hintView;
	}

	public static Runnable getHideRunnable(HtmlModeActivity a) {
		return a.hideRunnable;
	}

	public static void setHasImage(HtmlModeActivity a, boolean hasImage) {
		a.hasImage = hasImage;
	}

	public static boolean hasImage(HtmlModeActivity a) {
		return a.hasImage;
	}

	/** Counted down when the hint icon's image has come or failed. */
	public static CountDownLatch getLoadLatch() {
		return loadLatch;
	}
}

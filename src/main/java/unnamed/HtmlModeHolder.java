/*
 * Runs on the activity's handler, posted by HtmlModeLoader once settings and display are known. It
 * turns on JavaScript and installs the web and chrome clients. It then attaches touch listeners to
 * the web view, drag view and bottom bar, and loads the intent's "url" extra. When a display
 * exists, it shows the hint view and loads its icon with the display's actions.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import cn.zhui.client2672211.HtmlModeActivity;

/** Wires the HTML mode's page and floating buttons, loads the page and starts the hint icon. */
final class HtmlModeHolder implements Runnable {
	/**
	 * Gives access to the activity, and the listeners reach it through this holder.
	 */
	final HtmlModeLoader host;

	HtmlModeHolder(HtmlModeLoader host) {
		this.host = host;
	}

	public final void run() {
		HtmlModeActivity activity = host.activity;
		// Enabled before loadUrl so the page's scripts run from the first load.
		activity.webView.getSettings().setJavaScriptEnabled(true);
		// With a plain WebViewClient, links open inside this web view instead of being handed to
		// another app.
		activity.webView.setWebViewClient(new WebViewClient());
		activity.webView.setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient()));
		activity.webView.setOnTouchListener(new HtmlTouchListener(this));
		HtmlModeActivity.getDragView(activity).setOnTouchListener(new HtmlModeTouchListener(this));
		HtmlModeActivity.getBottomBar(activity).setOnTouchListener(new HtmlDragTouchListener(this));
		activity.webView.loadUrl(activity.getIntent().getStringExtra("url"));
		// Display is null when the request failed or the server sent no iconUrl, so the hint stays
		// hidden.
		if (activity.display != null) {
			HtmlModeActivity.getHintView(activity).setVisibility(View.VISIBLE);
			new IconLoadTask(activity, activity, (ImageView) HtmlModeActivity.getHintView(activity), activity.display.actions).execute(new String[] { activity.display.iconUrl });
		}
	}
}

package cn.zhui.client2672211;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A chrome client passing progress and titles on to the client it wraps; a page's file input is
 * handed to the subclass's one-argument openFileChooser, whose single Uri goes back to the page.
 */
public class MyWebChromeClient extends WebChromeClient {
	/** Gives the page the picked Uri as the array that onShowFileChooser's callback takes. */
	private static final class UriArrayCallback implements ValueCallback<Uri> {
		private final ValueCallback<Uri[]> callback;

		UriArrayCallback(ValueCallback<Uri[]> callback) {
			this.callback = callback;
		}

		public void onReceiveValue(Uri uri) {
			callback.onReceiveValue(uri == null ? null : new Uri[] { uri });
		}
	}

	private final WebChromeClient client;

	public MyWebChromeClient(WebChromeClient client) {
		this.client = client;
	}

	/** Starts the picker for the callback; subclasses do it. */
	public void openFileChooser(ValueCallback uploadMsg) {
	}

	@Override
	public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
		openFileChooser(new UriArrayCallback(filePathCallback));
		return true;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		client.onProgressChanged(view, newProgress);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		client.onReceivedTitle(view, title);
	}
}

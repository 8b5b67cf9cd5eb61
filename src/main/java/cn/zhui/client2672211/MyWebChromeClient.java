package cn.zhui.client2672211;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A chrome client passing title and progress on to the one it wraps; on Android 5+ a page's file
 * input reaches the subclass's one-argument openFileChooser.
 */
public class MyWebChromeClient extends WebChromeClient {
	private final WebChromeClient client;

	public MyWebChromeClient(WebChromeClient client) {
		this.client = client;
	}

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

	/** Hands a picked Uri to a callback that takes an array. */
	static final class UriArrayCallback implements ValueCallback<Uri> {
		private final ValueCallback<Uri[]> callback;

		UriArrayCallback(ValueCallback<Uri[]> callback) {
			this.callback = callback;
		}

		@Override
		public void onReceiveValue(Uri value) {
			callback.onReceiveValue(value == null ? null : new Uri[] { value });
		}
	}
}

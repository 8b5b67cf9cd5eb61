/*
 * Shows a WebView load error in a dialog for either of two clients: each constructor takes the
 * activity and WebView from its client, run builds and shows the dialog, and the same object
 * listens for Retry.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.WebView;

import cn.zhui.client2672211.BaseActivity;

/** A page the WebView could not load: its error, with Retry reloading the page. */
public final class ReceivedErrorRunnable implements Runnable, DialogInterface.OnClickListener {
	private final BaseActivity activity;
	private final WebView page;
	private final String description;

	public ReceivedErrorRunnable(ContentShowWebViewClient client, String description) {
		activity = client.contentView.context;
		page = client.contentView.webView;
		this.description = description;
	}

	public ReceivedErrorRunnable(PageWebViewClient client, String description) {
		activity = client.webView.context;
		page = client.webView.webView;
		this.description = description;
	}

	public void run() {
		new AlertDialog.Builder(activity).setIcon(R.drawable.global_error).setTitle(R.string.global_error).setMessage(description)
				.setPositiveButton(R.string.global_retry, this).setNegativeButton(R.string.cancel, null).show();
	}

	/**
	 * Only Retry is wired here, since Cancel gets null, so which is not checked; the dialog closes
	 * by itself after the click.
	 */
	public void onClick(DialogInterface dialog, int which) {
		page.reload();
	}
}

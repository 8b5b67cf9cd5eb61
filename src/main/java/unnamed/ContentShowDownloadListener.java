/*
 * Intercepts WebView download requests and asks the user to confirm first. No download starts
 * here: the URL goes to DownloadConfirmListener on the positive button, and cancel goes to
 * DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2672211.view.ContentShowView;

public final class ContentShowDownloadListener implements DownloadListener {

	final ContentShowView contentView;
	public ContentShowDownloadListener(ContentShowView contentShowView){
		contentView = contentShowView;
	}
	
	@Override
	public final void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		// The confirm dialog reuses the global error icon and title, with the download_confirm
		// text as its message.
		new AlertDialog.Builder(contentView.context).setIcon(R.drawable.global_error).setTitle(R.string.global_error)
				.setMessage(contentView.context.getString(R.string.download_confirm))
				.setPositiveButton(R.string.ok, new DownloadConfirmListener(this, url))
				.setNegativeButton(R.string.cancel, new DownloadCancelListener(this))
				.show();
	}
}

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
		// Nothing downloads here. The dialog asks first, and the url goes only to the positive
		// button's DownloadConfirmListener.
		new AlertDialog.Builder(contentView.context).setIcon(2130837662).setTitle(2131165224)
				.setMessage(contentView.context.getString(2131165370))
				.setPositiveButton(2131165221, new DownloadConfirmListener(this, url))
				.setNegativeButton(2131165222, new DownloadCancelListener(this))
				.show();
	}
}

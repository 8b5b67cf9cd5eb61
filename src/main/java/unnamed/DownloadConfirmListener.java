/*
 * Hands a confirmed URL to the system as an ACTION_VIEW intent, started from the BaseActivity of
 * whichever download listener built the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2672211.BaseActivity;

/** The confirmed download: the URL goes to the system, which downloads or opens it. */
public final class DownloadConfirmListener implements DialogInterface.OnClickListener {
	private final BaseActivity activity;
	private final String url;

	/**
	 * Both constructors read the owner's activity once, when the listener is created, and keep
	 * only that activity and the URL.
	 */
	public DownloadConfirmListener(ContentShowDownloadListener owner, String url) {
		activity = owner.contentView.context;
		this.url = url;
	}

	public DownloadConfirmListener(DownloadStartListener owner, String url) {
		activity = owner.webView.context;
		this.url = url;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}

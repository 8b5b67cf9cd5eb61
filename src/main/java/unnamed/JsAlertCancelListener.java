/*
 * A dialog button listener that only dismisses the dialog it belongs to; the web client passed in
 * is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2672211.MyWebChromeClient;

/** Closes a page's alert dialog. */
public final class JsAlertCancelListener implements DialogInterface.OnClickListener {
	public JsAlertCancelListener(MyWebChromeClient owner) {
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

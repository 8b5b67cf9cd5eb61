package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2672211.MyWebChromeClient;

/** OK of a page's alert shown as a dialog: closes it. */
final class JsAlertCancelListener implements DialogInterface.OnClickListener {
	JsAlertCancelListener(MyWebChromeClient client) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

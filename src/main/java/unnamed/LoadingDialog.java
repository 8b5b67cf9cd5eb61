package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import cn.zhui.client2672211.R;

/** The modal "loading" dialog shown while a request runs; it may be dismissed from any thread. */
public final class LoadingDialog extends ProgressDialog {
	private LoadingDialog(Context context) {
		super(context);
	}

	public static LoadingDialog create(Context context) {
		LoadingDialog dialog = new LoadingDialog(context);
		dialog.setMessage(context.getString(R.string.loading));
		dialog.setCancelable(true);
		return dialog;
	}
}

/*
 * Sends the follow request in the background while a loading dialog, shown from construction,
 * stays up. It then reports success as a toast and failure through showError. Mode, group,
 * container and params are accepted but not kept.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.zhui.client2672211.R;
import cn.zhui.client2672211.component.LayoutRelative;

/** Follows a user (type 240, "&toUID=" in actionParam) and tells the server's answer. */
public final class FollowTask extends AsyncTask {
	private final Context context;
	private final ActionItem action;
	private final LoadingDialog dialog;

	public FollowTask(Context context, ActionItem action, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams params) {
		this.context = context;
		this.action = action;
		this.dialog = LoadingDialog.create(context);
		this.dialog.show();
	}

	@Override
	protected Object doInBackground(Object[] params) {
		try {
			// The URL is the server URL, then /weshop/user/WsFollow., the configured extension,
			// actionParam and the common parameters; only the StatusInfo object of the answer is
			// read.
			return new ActionResult(HttpClient.request(context, UrlConfig.getServerUrl(context, "") + "/weshop/user/WsFollow." + UrlConfig.extension + "?" + action.actionParam
					+ UrlConfig.getCommonParams(context), 0, false, true).optJSONObject("StatusInfo"));
		} catch (Exception e) {
			// Any exception from the request or the parsing becomes null, which onPostExecute
			// shows as the generic unknown error.
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		dialog.dismiss();
		ActionResult status = (ActionResult) result;
		if (status == null) {
			DialogUtil.showError((Activity) context, context.getString(R.string.unknown_error), null);
		} else if (status.success) {
			// On success the server's own message is shown briefly, and no screen is opened.
			Toast.makeText(context, status.message, Toast.LENGTH_SHORT).show();
		} else {
			DialogUtil.showError((Activity) context, status.message, status);
		}
	}
}

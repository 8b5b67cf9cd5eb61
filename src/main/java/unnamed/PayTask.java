/*
 * Reads the order and recipient ids from the action parameters and opens the pay activity for a
 * result, showing a loading dialog until the task completes.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.WeShopPayActivity;

// 下单支付任务
public final class PayTask extends AsyncTask {
	private Context context;	
	private ActionItem actionItem;
	private LoadingDialog dialog;
	public PayTask(Context context, ActionItem actionItem) {
		this.context = context;
		this.actionItem = actionItem;
		this.dialog = LoadingDialog.create(context);
		this.dialog.show();
	}
	@Override
	protected final Object doInBackground(final Object[] params) {
		// A key absent from actionParam leaves its id at 0.
		long toUID = 0;
		long tID = 0;
		// actionParam is split on '&' and each segment is matched by substring; both TID and
		// toUID are read.
		String[] paramLine = this.actionItem.actionParam.split("&");
		for (int i = 0; i < paramLine.length; i++) {
			// For "TID=12&toUID=7" the segments give tID 12 and toUID 7.
			if (paramLine[i].indexOf("TID") >= 0) {
				tID = Long.parseLong(paramLine[i].split("=")[1]);
			} else if (paramLine[i].indexOf("toUID") >= 0) {
				toUID = Long.parseLong(paramLine[i].split("=")[1]);
			}
		}
		Intent intent = new Intent(this.context, WeShopPayActivity.class);
		intent.putExtra("TID", tID);
		intent.putExtra("toUID", toUID);
		// The pay activity also receives 60235 as a ResultCode extra, next to request code 60234.
		intent.putExtra("ResultCode", 60235);
		((BaseActivity)this.context).startActivityForResult(intent, 60234);
		return null;
	}
	@Override
	protected final void onPostExecute(final Object result) {
		this.dialog.dismiss();
		super.onPostExecute((Void)result);
	}
}

/*
 * Share list click handler. For share types 1 and 2 it stops with the ShareError_02 message when
 * MyApplication.wxApi reports its app is not installed. Otherwise it shows a new loading dialog
 * and runs ShareRequestTask for the clicked position on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2672211.MyApplication;
import cn.zhui.client2672211.R;
import cn.zhui.client2672211.ShareActivity;

public final class ShareItemClickListener implements AdapterView.OnItemClickListener {
	final ShareActivity activity;

	public ShareItemClickListener(ShareActivity shareactivity) {
		activity = shareactivity;
	}

	/**
	 * When MyApplication.wxApi is null the install check is skipped and the share goes ahead.
	 */
	public final void onItemClick(AdapterView adapterview, View view, int position, long l) {
		// share types 1 and 2 need WeChat installed
		if ((((ShareItem) ShareActivity.getItems(activity).get(position)).shareType == 1
				|| ((ShareItem) ShareActivity.getItems(activity).get(position)).shareType == 2)
				&& MyApplication.wxApi != null && !MyApplication.wxApi.isWXAppInstalled()) {
			ShareActivity.showMessage(activity, activity,
					activity.getString(R.string.ShareError_02));
			return;
		}
		// The dialog is stored on the activity so ShareRequestTask can dismiss it whatever the
		// outcome.
		ShareActivity.setLoadingDialog(activity,
				LoadingDialog.create(activity));
		ShareActivity.getLoadingDialog(activity).show();
		(new Thread(new ShareRequestTask(this, position))).start();
	}
}

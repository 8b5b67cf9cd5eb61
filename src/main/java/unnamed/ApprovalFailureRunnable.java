/*
 * Posted to the comment list's handler when the approval response reports failure. It closes the
 * progress dialog opened on click and shows the server's message as a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2672211.view.WeShopCommentListView;

final class ApprovalFailureRunnable implements Runnable {
	private ContentInfo result;
	private ApprovalRequestRunnable task;

	ApprovalFailureRunnable(ApprovalRequestRunnable paramApprovalRequestRunnable, ContentInfo paramContentInfo){
		this.task = paramApprovalRequestRunnable;
		this.result = paramContentInfo;
	}

	@Override
	public final void run(){
		// 关闭进度条
		WeShopCommentListView.getProgressDialog(this.task.approveTask.adapter.listView).dismiss();
		
		// 显示点失败
		Toast.makeText(this.task.approveTask.adapter.listView.getContext(),
				this.result.message, Toast.LENGTH_SHORT).show();
	}
}

/*
 * Runs on the comment list's handler after the approval request throws; it only dismisses the
 * progress dialog that the approve click showed, and no message is shown.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopCommentListView;

final class ApprovalErrorRunnable implements Runnable {
	private ApprovalRequestRunnable task;

	ApprovalErrorRunnable(ApprovalRequestRunnable paramApprovalRequestRunnable){
		this.task = paramApprovalRequestRunnable;
	}

	@Override
	public final void run(){
		WeShopCommentListView.getProgressDialog(this.task.approveTask.adapter.listView).dismiss();
	}
}

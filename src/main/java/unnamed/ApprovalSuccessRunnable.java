/*
 * Applies a successful approval on the UI thread. It dismisses the progress dialog, adds one to
 * the comment's approval count, writes the new count into the row's count text, and then toasts
 * the server message.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2672211.R;
import cn.zhui.client2672211.view.WeShopCommentListView;

final class ApprovalSuccessRunnable implements Runnable {
	private ContentInfo result;
	private ApprovalRequestRunnable task;

	ApprovalSuccessRunnable(ApprovalRequestRunnable paramApprovalRequestRunnable, ContentInfo paramContentInfo){
		this.task = paramApprovalRequestRunnable;
		this.result = paramContentInfo;
	}

	@Override
	public final void run(){
		// 关闭进度条
		WeShopCommentListView.getProgressDialog(this.task.approveTask.adapter.listView).dismiss();
		
		// The count is raised locally, not read back from the response: a comment at 4 becomes 5,
		// and the label reads the approve string, a space and 5.
		this.task.approveTask.comment.approveCount = (1 + this.task.approveTask.comment.approveCount);
		this.task.approveTask.holder.countText.setText(
				this.task.approveTask.adapter.activity.getResources().getString(R.string.approve ) + " "
						+ this.task.approveTask.comment.approveCount);
		
		// 显示结果
		Toast.makeText(this.task.approveTask.adapter.listView.getContext(),
				this.result.message, Toast.LENGTH_SHORT).show();
	}
}

/*
 * Does the background work of an approval click. It builds the approval URL for the clicked
 * comment, requests it, and parses the StatusInfo section into a ContentInfo. It then posts one of
 * three UI runnables to the comment list's handler. Success, failure and a thrown exception each
 * end in a runnable that dismisses the progress dialog.
 */
package unnamed;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.view.WeShopCommentListView;

/**
 * 对某一条评论点赞
 */
final class ApprovalRequestRunnable implements Runnable {
	final ApproveClickListener approveTask;

	ApprovalRequestRunnable(ApproveClickListener paramApproveClickListener){
		this.approveTask = paramApproveClickListener;
	}

	@Override
	public final void run(){
		try {
			BaseActivity activity = this.approveTask.adapter.activity;
			long commentId = this.approveTask.comment.commentId;//评论编号
			
			// The URL is the server base, the approval path with the configured extension, the
			// comment id, and then the common parameters, with no separator added before them.
			String url = UrlConfig.getServerUrl(activity, "")
				+ "/weshop/item/WsCommentApproval."
				+ UrlConfig.extension
				+ "?commentId=" + commentId
				+ UrlConfig.getCommonParams(activity);
			
			String httpResult = HttpClient.request(activity, url, 0, true, false).getSection("StatusInfo");
			ContentInfo szPointResult = new ContentInfo(httpResult);
			
			if (szPointResult.success) {
				// This runs on the worker thread started by ApproveClickListener, so every UI
				// change is posted to the list's handler instead of being made here.
				WeShopCommentListView.getHandler(this.approveTask.adapter.listView).post(new ApprovalSuccessRunnable(this, szPointResult));
			} else {
				WeShopCommentListView.getHandler(this.approveTask.adapter.listView).post(new ApprovalFailureRunnable(this, szPointResult));
			}
		} catch (Exception e) {
			e.printStackTrace();
			WeShopCommentListView.getHandler(this.approveTask.adapter.listView).post(new ApprovalErrorRunnable(this));
		}
	}
}

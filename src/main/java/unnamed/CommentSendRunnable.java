/*
 * Posts the text from the detail page's comment box on a worker thread. It clears the reply target
 * when needed and sends the comment with the shop's userId. It then posts a success or failure
 * runnable to the page handler so the UI changes run on the main thread, and dismisses the
 * progress dialog.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopDetailPageView;

 final class CommentSendRunnable implements Runnable {
	final CommentSendClickListener parent;

	CommentSendRunnable(CommentSendClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		try {
			// Forget the reply target once its prefix is no longer in the input
			if (WeShopDetailPageView.getReplyPrefix(this.parent.pageView) == null || WeShopDetailPageView.getCommentInput(this.parent.pageView).getText().toString().indexOf(WeShopDetailPageView.getReplyPrefix(this.parent.pageView)) == -1) {
				WeShopDetailPageView.setReplyCommentId(this.parent.pageView, 0L);
				WeShopDetailPageView.setReplyUserId(this.parent.pageView, 0L);
			}
			CommentResult result = ApiClient.postComment(WeShopDetailPageView.getActivity(this.parent.pageView), WeShopDetailPageView.getCommentTargetId(this.parent.pageView), WeShopDetailPageView.getCommentInput(this.parent.pageView).getText().toString(), WeShopDetailPageView.getReplyCommentId(this.parent.pageView), WeShopDetailPageView.getReplyUserId(this.parent.pageView), WeShopDetailPageView.getDetail(this.parent.pageView).shop.userId, "", "");
			if (result.status.success) {
				WeShopDetailPageView.getHandler(this.parent.pageView).post(new CommentSendSuccessRunnable(this, result));
			} else {
				WeShopDetailPageView.getHandler(this.parent.pageView).post(new CommentSendFailRunnable(this, result));
			}
			// The dialog is dismissed here, after the result runnable has only been queued, so it
			// can close before the UI update runs. The catch path dismisses it as well, so a
			// request that throws does not leave it open.
			WeShopDetailPageView.getProgressDialog(this.parent.pageView).dismiss();
		} catch (Exception e) {
			e.printStackTrace();
			WeShopDetailPageView.getProgressDialog(this.parent.pageView).dismiss();
		}
	}
}

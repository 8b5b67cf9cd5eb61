/*
 * Does the worker-thread work of deleting a comment. It asks the API to delete the owner's comment
 * by id, then posts either the failure-message runnable or the fade-out that removes the row. An
 * exception is only printed and nothing is posted, so the list stays as it was.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopCommentListView;

final class CommentRemoveTask implements Runnable {
	final CommentDeleteClickListener owner;

	CommentRemoveTask(CommentDeleteClickListener paramOwner){
		this.owner = paramOwner;
	}

	@Override
	public final void run(){
		try {
			ContentInfo localContentInfo = ApiClient.deleteComment(this.owner.adapter.activity, this.owner.comment.commentId);
			if (!localContentInfo.success) {
				WeShopCommentListView.getHandler(this.owner.adapter.listView).post(new CommentRemoveResultRunnable(this, localContentInfo));
				return;
			}
			WeShopCommentListView.getHandler(this.owner.adapter.listView).post(new FadeOutRunnable(this));
			return;
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}
}

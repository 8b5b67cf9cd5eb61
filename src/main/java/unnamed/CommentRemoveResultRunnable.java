/*
 * Shows the server's message through the comment list when a delete request reports failure. It
 * runs on the list's handler and leaves the comment list unchanged.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopCommentListView;

final class CommentRemoveResultRunnable implements Runnable {
	private ContentInfo result;
	private CommentRemoveTask task;

	CommentRemoveResultRunnable(CommentRemoveTask paramCommentRemoveTask, ContentInfo paramContentInfo){
		this.task = paramCommentRemoveTask;
		this.result = paramContentInfo;
	}

	@Override
	public final void run(){
		WeShopCommentListView.showMessage(this.task.owner.adapter.listView, this.task.owner.adapter.activity, this.result.message);
	}
}

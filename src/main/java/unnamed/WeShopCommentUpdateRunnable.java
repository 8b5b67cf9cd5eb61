/*
 * Shows the status message of a comment post response through the comment list view's showMessage,
 * using the view's activity.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopCommentListView;

final class WeShopCommentUpdateRunnable implements Runnable {
    private CommentPostTask owner;
    private CommentResult comment;

    WeShopCommentUpdateRunnable(CommentPostTask task, CommentResult commentInfo) {
        this.owner = task;
        this.comment = commentInfo;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showMessage(this.owner.view, WeShopCommentListView.getActivity(this.owner.view), this.comment.status.message);
    }
}

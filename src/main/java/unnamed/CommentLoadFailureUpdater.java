/*
 * Dismisses the comment list's progress dialog. CommentLoadTask posts it after a failed, empty or
 * throwing load.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopCommentListView;

final class CommentLoadFailureUpdater implements Runnable {
    private CommentLoadTask task;

    CommentLoadFailureUpdater(CommentLoadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(task.view).dismiss();
    }
}

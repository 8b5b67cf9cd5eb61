/*
 * Finishes a successful comment load on the UI thread: it dismisses the progress dialog, shows the
 * filter icon that matches the mode CommentLoadTask just stored, and refreshes the adapter.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopCommentListView;

final class CommentLoadSuccessUpdater implements Runnable {
    private CommentLoadTask task;

    CommentLoadSuccessUpdater(CommentLoadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(task.view).dismiss();
        if (WeShopCommentListView.isMineOnly(task.view))
            WeShopCommentListView.getFilterIcon(task.view).setImageDrawable(WeShopCommentListView.getActivity(task.view).getResources().getDrawable(R.drawable.comment_filter_mine));
        else
            WeShopCommentListView.getFilterIcon(task.view).setImageDrawable(WeShopCommentListView.getActivity(task.view).getResources().getDrawable(R.drawable.comment_filter_all));
        // The task posts this runnable after the list-replacing runnable on the same handler, so
        // the adapter already sees the new comments.
        WeShopCommentListView.getCommentAdapter(task.view).notifyDataSetChanged();
    }
}

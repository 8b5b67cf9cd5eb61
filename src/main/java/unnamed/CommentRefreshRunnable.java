/*
 * Runs a comment load for the given list view by calling WeShopCommentListView.loadComments; it
 * holds no other state.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopCommentListView;

public final class CommentRefreshRunnable implements Runnable {

    public CommentRefreshRunnable(WeShopCommentListView weshopcommentlistview) {
        view = weshopcommentlistview;
    }

    @Override
    public final void run() {
        WeShopCommentListView.loadComments(view);
    }

    private WeShopCommentListView view;
}

/*
 * Calls WeShopCommentListView.loadComments for the view given at construction each time it is run.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopCommentListView;

public final class CommentReloadRunnable implements Runnable {

    public CommentReloadRunnable(WeShopCommentListView weshopcommentlistview) {
        view = weshopcommentlistview;
    }

    @Override
    public final void run() {
        WeShopCommentListView.loadComments(view);
    }

    private WeShopCommentListView view;
}

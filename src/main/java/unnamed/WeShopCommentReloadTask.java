/*
 * Reloads the first comment page, 20 per page, and on success stores it and asks the view to show
 * it. Exceptions are printed, and the list is left as it was.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopCommentListView;

public final class WeShopCommentReloadTask implements Runnable {
    private WeShopCommentListView list;

    public WeShopCommentReloadTask(WeShopCommentListView listView) {
        this.list = listView;
    }

    @Override
    public final void run() {
        try {
            CommentListResult result = ApiClient.getWeShopCommentList(WeShopCommentListView.getActivity(this.list), WeShopCommentListView.getActionItem(this.list).actionParam, 1, 20);
            // A failed status is ignored: nothing is cleared, stored or shown.
            if (result.status.success) {
                // The old comments are cleared on the UI thread, before the new page is shown.
                WeShopCommentListView.getHandler(this.list).post(() -> WeShopCommentListView.getComments(this.list).clear());
                // The page is stored on this thread right after the clear is posted, so
                // showComments reads the new page.
                WeShopCommentListView.setCommentPage(this.list, result);
                WeShopCommentListView.showComments(this.list);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Posted when a comment page comes back with a failed status. On the handler it shows that page's
 * status message through the list view.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopCommentListView;

final class WeShopCommentLoadResultPoster implements Runnable {
    private WeShopCommentLoadTask loadTask;

    WeShopCommentLoadResultPoster(WeShopCommentLoadTask task) {
        this.loadTask = task;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showMessage(this.loadTask.list, WeShopCommentListView.getActivity(this.loadTask.list), WeShopCommentListView.getCommentPage(this.loadTask.list).status.message);
    }
}

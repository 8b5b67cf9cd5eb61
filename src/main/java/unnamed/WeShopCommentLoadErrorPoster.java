/*
 * Posted when a comment page load throws. On the handler it shows the exception's message through
 * the list view's showMessage with the view's activity.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopCommentListView;

final class WeShopCommentLoadErrorPoster implements Runnable {
    private WeShopCommentLoadTask loadTask;
    private Exception error;


    WeShopCommentLoadErrorPoster(WeShopCommentLoadTask task, Exception e) {
        this.loadTask = task;
        this.error = e;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showMessage(this.loadTask.list, WeShopCommentListView.getActivity(this.loadTask.list), this.error.getMessage());
    }
}

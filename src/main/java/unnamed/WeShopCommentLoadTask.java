package unnamed;

import cn.zhui.client2672211.view.WeShopCommentListView;

/**
 * Background loader for one page of comments, 20 per page.
 */
public final class WeShopCommentLoadTask implements Runnable {
    final WeShopCommentListView list;

    public WeShopCommentLoadTask(WeShopCommentListView listView) {
        this.list = listView;
    }

    @Override
    public final void run() {
        // The loading flag is set unconditionally. Callers must avoid starting overlapping loads
        // themselves.
        WeShopCommentListView.setLoading(this.list, true);
        try {
            CommentListResult result;

            // Action type 222 reads from loadProductComments, and any other type from
            // loadComments. Both use the page's current page number.
            if (WeShopCommentListView.getActionItem(this.list).type == 222) {
                result = ApiClient.getWeShopCommentList(WeShopCommentListView.getActivity(this.list), WeShopCommentListView.getActionItem(this.list).actionParam, WeShopCommentListView.getCurrentPage(this.list), 20);
                WeShopCommentListView.setCommentPage(this.list, result);
            }
            else {
                result = ApiClient.getCommentList(WeShopCommentListView.getActivity(this.list), WeShopCommentListView.getActionItem(this.list).actionParam, WeShopCommentListView.getCurrentPage(this.list), 20);
                WeShopCommentListView.setCommentPage(this.list, result);
            }
            // A failed result is shown through the handler and leaves the list as it is. The flag
            // is cleared and the page stepped back, so scrolling again asks for the same page.
            if (!WeShopCommentListView.getCommentPage(this.list).status.success) {
                WeShopCommentListView.setLoading(this.list, false);
                WeShopCommentListView.setCurrentPage(this.list, WeShopCommentListView.getCurrentPage(this.list) - 1);
                WeShopCommentListView.getHandler(this.list).post(new WeShopCommentLoadResultPoster(this));
                return;
            }

            WeShopCommentListView.setTotalPages(this.list, WeShopCommentListView.getCommentPage(this.list).pager.pageCount);
            WeShopCommentListView.setTotalCount(this.list, WeShopCommentListView.getCommentPage(this.list).pager.totalCount);
            // allLoaded is set only when the current page equals pageCount. Page 3 of 3 gives true
            // and page 2 of 3 gives false.
            if (WeShopCommentListView.getCurrentPage(this.list) == WeShopCommentListView.getTotalPages(this.list)) {
                WeShopCommentListView.getListView(this.list).allLoaded = true;
            }
            else {
                WeShopCommentListView.getListView(this.list).allLoaded = false;
            }
            WeShopCommentListView.showComments(this.list);
        }
        catch (Exception e) {
            // Clearing the flag and stepping the page back before posting the error lets a later
            // load ask for the same page.
            WeShopCommentListView.setLoading(this.list, false);
            WeShopCommentListView.setCurrentPage(this.list, WeShopCommentListView.getCurrentPage(this.list) - 1);
            WeShopCommentListView.getHandler(this.list).post(new WeShopCommentLoadErrorPoster(this, e));
        }
    }
}

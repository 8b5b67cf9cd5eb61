package unnamed;

import android.widget.Toast;

import cn.zhui.client2672211.view.WeShopCommentListView;

import java.util.ArrayList;

/**
 * Switches between all comments and the user's own, fetches page 1 with 20 per page, and posts the
 * UI update.
 */
public final class CommentLoadTask
    implements Runnable {

    public CommentLoadTask(WeShopCommentListView weshopcommentlistview) {
        view = weshopcommentlistview;
    }

    @Override
    public final void run() {
        try {
            ListResult2 result;


            // toggles between all comments and only the user's own
            if (WeShopCommentListView.isMineOnly(view)) {
                // The flag flips only after the fetch returns. If the fetch throws, the mode stays
                // unchanged.
                WeShopCommentListView.getRequest(view).url = WeShopCommentListView.getBaseUrl(view);
                result = ApiClient.fetchList(WeShopCommentListView.getContext(view), WeShopCommentListView.getRequest(view).url, 1, 20);
                WeShopCommentListView.setMineOnly(view,false);
            } else {
                WeShopCommentListView.getRequest(view).url = WeShopCommentListView.getBaseUrl(view) + "&self=1";
                result = ApiClient.fetchList(WeShopCommentListView.getContext(view), WeShopCommentListView.getRequest(view).url, 1, 20);
                WeShopCommentListView.setMineOnly(view,true);
            }

            // A response without success posts nothing, so the loading dialog is not dismissed on
            // this path.
            if(result.status.success) {
                WeShopCommentListView.setPageKey(view,result.pager.pageKey);
                WeShopCommentListView.setTotalPages(view,result.pager.pageCount);
                if (WeShopCommentListView.getCurrentPage(view) == WeShopCommentListView.getTotalPages(view))
                    WeShopCommentListView.getLoadMore(view).enabled = true;
                else
                    WeShopCommentListView.getLoadMore(view).enabled = false;
                // The existing comments are replaced only when the new page has items. An empty
                // page keeps the old list and resets the url to the unfiltered base.
                if (((ArrayList)(result.items)).size() > 0) {
                    WeShopCommentListView.getComments(view).clear();
                    for (CommentItem item : (ArrayList<CommentItem>) result.items)
                        WeShopCommentListView.getComments(view).add(item);

                    // Without an adapter the list is filled but no UI update is posted.
                    if(WeShopCommentListView.getAdapter(view) != null){
                        WeShopCommentListView.getHandler(view).post(new CommentLoadSuccessUpdater(this));
                    }
                } else {
                    WeShopCommentListView.getRequest(view).url = WeShopCommentListView.getBaseUrl(view);
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(WeShopCommentListView.getContext(view), WeShopCommentListView.getContext(view).getResources().getString(0x7f070177), 0).show();
                } 
            }
        }  catch(Exception e) {
            e.printStackTrace();
            // Any exception posts the failure updater, which only dismisses the loading dialog.
            WeShopCommentListView.getHandler(view).post(new CommentLoadFailureUpdater(this));
        }
    }

    final WeShopCommentListView view;
}

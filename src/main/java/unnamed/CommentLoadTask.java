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
            CommentListResult result;


            // toggles between all comments and only the user's own
            if (WeShopCommentListView.isMineOnly(view)) {
                // The flag flips only after the fetch returns. If the fetch throws, the mode stays
                // unchanged.
                WeShopCommentListView.getActionItem(view).url = WeShopCommentListView.getBaseUrl(view);
                result = ApiClient.fetchList(WeShopCommentListView.getActivity(view), WeShopCommentListView.getActionItem(view).url, 1, 20);
                WeShopCommentListView.setMineOnly(view,false);
            } else {
                WeShopCommentListView.getActionItem(view).url = WeShopCommentListView.getBaseUrl(view) + "&self=1";
                result = ApiClient.fetchList(WeShopCommentListView.getActivity(view), WeShopCommentListView.getActionItem(view).url, 1, 20);
                WeShopCommentListView.setMineOnly(view,true);
            }

            // A response without success puts the mode back and posts the failure updater, which
            // dismisses the loading dialog, and the server's message.
            if(result.status.success) {
                WeShopCommentListView.setPageKey(view,result.pager.pageKey);
                WeShopCommentListView.setTotalPages(view,result.pager.pageCount);
                // The fetched page is page 1, so paging starts over from it.
                WeShopCommentListView.setCurrentPage(view,1);
                if (WeShopCommentListView.getCurrentPage(view) == WeShopCommentListView.getTotalPages(view))
                    WeShopCommentListView.getListView(view).allLoaded = true;
                else
                    WeShopCommentListView.getListView(view).allLoaded = false;
                // The existing comments are replaced, on the UI thread, only when the new page has
                // items. An empty page keeps the old list and resets the url to the unfiltered base.
                if (result.items.size() > 0) {
                    WeShopCommentListView.getHandler(view).post(() -> {
                        WeShopCommentListView.getComments(view).clear();
                        for (CommentItem item : (ArrayList<CommentItem>) result.items)
                            WeShopCommentListView.getComments(view).add(item);
                    });

                    // Without an adapter the list is filled but no UI update is posted.
                    if(WeShopCommentListView.getCommentAdapter(view) != null){
                        WeShopCommentListView.getHandler(view).post(new CommentLoadSuccessUpdater(this));
                    }
                } else {
                    WeShopCommentListView.getActionItem(view).url = WeShopCommentListView.getBaseUrl(view);
                    WeShopCommentListView.setMineOnly(view, !WeShopCommentListView.isMineOnly(view));
                    WeShopCommentListView.getHandler(view).post(new CommentLoadFailureUpdater(this));
                    // The toast is shown on the UI thread.
                    WeShopCommentListView.getHandler(view).post(() -> Toast.makeText(WeShopCommentListView.getActivity(view), WeShopCommentListView.getActivity(view).getResources().getString(R.string.no_comments), Toast.LENGTH_SHORT).show());
                } 
            } else {
                WeShopCommentListView.setMineOnly(view, !WeShopCommentListView.isMineOnly(view));
                WeShopCommentListView.getHandler(view).post(new CommentLoadFailureUpdater(this));
                WeShopCommentListView.getHandler(view).post(() -> WeShopCommentListView.showMessage(view, WeShopCommentListView.getActivity(view), result.status.message));
            }
        }  catch(Exception e) {
            e.printStackTrace();
            // Any exception posts the failure updater, which only dismisses the loading dialog.
            WeShopCommentListView.getHandler(view).post(new CommentLoadFailureUpdater(this));
        }
    }

    final WeShopCommentListView view;
}

/*
 * Merges a loaded comment page into the view's comment list. During a refresh the list is cleared
 * first. The existing adapter is notified for later pages, and a new adapter is built for the
 * first page. The loading flag is cleared at the end.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopCommentListView;

import java.util.Iterator;

public final class WeShopCommentListUpdater implements Runnable {
    private WeShopCommentListView list;

    public WeShopCommentListUpdater(WeShopCommentListView listView) {
        this.list = listView;
    }

    @Override
    public final void run() {
        // The clear happens before the size check, so a refresh that returns an empty page still
        // empties the list.
        if (WeShopCommentListView.isRefreshing(this.list)) {
            WeShopCommentListView.getComments(this.list).clear();
        }
        if (WeShopCommentListView.getCommentPage(this.list).items.size() > 0) {
            CommentItem item;
            // The loop body sits in the update clause: each pass reads the next item and then
            // appends it.
            for (Iterator iterator = WeShopCommentListView.getCommentPage(this.list).items.iterator(); iterator.hasNext(); WeShopCommentListView.getComments(this.list).add(item)) {
                item = (CommentItem) iterator.next();
            }

            // Later pages reuse the current adapter. Page 1 builds a new adapter over the same
            // comment list and attaches it to the list view.
            if (WeShopCommentListView.getCurrentPage(this.list) > 1) {
                WeShopCommentListView.getCommentAdapter(this.list).notifyDataSetChanged();
            }
            else {
                WeShopCommentAdapter listAdapter = new WeShopCommentAdapter(this.list, WeShopCommentListView.getActivity(this.list), WeShopCommentListView.getAdapterCallback(this.list), WeShopCommentListView.getComments(this.list));
                WeShopCommentListView.setAdapter(this.list, listAdapter);
                WeShopCommentListView.getListView(this.list).setAdapter(WeShopCommentListView.getCommentAdapter(this.list));
            }
        }
        WeShopCommentListView.setLoading(this.list, false);
    }
}

/*
 * Sends the text in the comment input as a new comment or a reply. The item id and the parent id
 * are parsed from the action item's url. The reply target is dropped when the input no longer
 * contains the quoted reply text. The server's result goes to the view's handler: the append
 * runnable on success, the update runnable otherwise.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopCommentListView;

public final class CommentPostTask
    implements Runnable {

    public CommentPostTask(WeShopCommentListView weshopcommentlistview) {
        view = weshopcommentlistview;
    }

    @Override
    public final void run() {
        try {
            String s = WeShopCommentListView.getActionItem(view).url;
            // The url needs at least three '&'-separated parts with key=value in the second and
            // third; e.g. '...&a=42&b=7' gives id 42 and parentId 7. Anything else throws, and
            // then nothing is posted.
            String url[] = s.split("&");
            String darray[] = url[1].split("=");
            long id = Long.parseLong(darray[1]);
            String array2[] = url[2].split("=");
            long parentId = Long.parseLong(array2[1]);

            // Zeroing both reply ids sends a plain comment once the reply text has been edited out
            // or was never set.
            if (WeShopCommentListView.getReplyText(view) == null || WeShopCommentListView.getCommentInput(view).getText().toString().indexOf(WeShopCommentListView.getReplyText(view)) == -1) {
                WeShopCommentListView.setReplyCommentId(view,0L);
                WeShopCommentListView.setReplyUserId(view,0L);
            }

            CommentResult result = ApiClient.postComment(
                    WeShopCommentListView.getActivity(view), id,
                    WeShopCommentListView.getCommentInput(view).getText().toString(),
                    WeShopCommentListView.getReplyCommentId(view),
                    WeShopCommentListView.getReplyUserId(view), parentId, "", "");

            if(result.status.success){
                WeShopCommentListView.getHandler(view).post(new WeShopCommentAppendRunnable(this,result));
            } else{
                WeShopCommentListView.getHandler(view).post(new WeShopCommentUpdateRunnable(this,result));
            }
        } catch(Exception exception) {
            exception.printStackTrace();
        }
    }

    final WeShopCommentListView view;
}

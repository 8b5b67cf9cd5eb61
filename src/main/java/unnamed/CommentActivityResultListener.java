/*
 * Reloads the comment list when a started activity returns result code 222; any other result code
 * is ignored, as are the request code and the data.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2672211.view.WeShopCommentListView;

public final class CommentActivityResultListener implements ActivityResultListener {

    public CommentActivityResultListener(WeShopCommentListView weshopcommentlistview) {
        view = weshopcommentlistview;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
       if(resultCode == 222)
            WeShopCommentListView.reloadComments(view);
    }

    private WeShopCommentListView view;
}

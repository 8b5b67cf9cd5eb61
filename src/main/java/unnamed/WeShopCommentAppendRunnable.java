/*
 * After a comment is posted, hides the keyboard, clears and unfocuses the input, and puts the new
 * comment at the top of the list.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopCommentListView;

final class WeShopCommentAppendRunnable implements Runnable {
    private CommentPostTask owner;
    private CommentResult comment;


    WeShopCommentAppendRunnable(CommentPostTask task, CommentResult commentInfo) {
        this.owner = task;
        this.comment = commentInfo;
    }

    @Override
    public final void run() {
        // Uses the input's window token, so the input must still be attached for the keyboard to
        // close.
        WeShopCommentListView.getInputMethodManager(this.owner.view).hideSoftInputFromWindow(WeShopCommentListView.getCommentInput(this.owner.view).getWindowToken(), 0);
        WeShopCommentListView.getCommentInput(this.owner.view).setText("");
        WeShopCommentListView.getCommentInput(this.owner.view).setBackgroundResource(R.drawable.comment_input_bg);
        WeShopCommentListView.getCommentInput(this.owner.view).clearFocus();

        // Inserting at index 0 puts the newest comment first. The adapter is notified so it
        // redraws from the changed list.
        WeShopCommentListView.getComments(this.owner.view).add(0, this.comment.comment);
        WeShopCommentListView.getCommentAdapter(this.owner.view).notifyDataSetChanged();
    }
}

/*
 * Starts a reply to a comment. It restyles and focuses the list's comment input, fills it with
 * "@nickname:", places the cursor after that prefix and opens the soft keyboard. It then records
 * in the list view the user and the comment being replied to.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client2672211.R;
import cn.zhui.client2672211.view.WeShopCommentListView;

final class ReplyClickListener implements View.OnClickListener {
	private WeShopCommentAdapter adapter;
	private CommentItem comment;
	private int position;

	ReplyClickListener(WeShopCommentAdapter parent, CommentItem comment, int position){
		this.adapter = parent;
		this.comment = comment;
		this.position = position;
	}
	@Override
	public final void onClick(View v){
		WeShopCommentListView.getCommentInput(this.adapter.listView).setBackgroundResource(R.drawable.edit_text_bg);
		WeShopCommentListView.getCommentInput(this.adapter.listView).requestFocus();
		WeShopCommentListView.setReplyText(this.adapter.listView, "@" + this.comment.nickname + ":");
		WeShopCommentListView.getCommentInput(this.adapter.listView).setText(WeShopCommentListView.getReplyText(this.adapter.listView));
		// The prefix is the nickname plus two characters, '@' and ':', so for the nickname "abc"
		// the cursor lands at 5, the end of "@abc:".
		WeShopCommentListView.getCommentInput(this.adapter.listView).setSelection(2 + this.comment.nickname.length());
		((InputMethodManager)WeShopCommentListView.getCommentInput(this.adapter.listView).getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(WeShopCommentListView.getCommentInput(this.adapter.listView), 0);
		// The reply targets are read from the adapter's list at the stored position, not from the
		// comment held in this listener.
		WeShopCommentListView.setReplyUserId(this.adapter.listView, ((CommentItem)this.adapter.items.get(this.position)).replyTarget);
		WeShopCommentListView.setReplyCommentId(this.adapter.listView, ((CommentItem)this.adapter.items.get(this.position)).commentId);
	}
}

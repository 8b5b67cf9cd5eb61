package unnamed;

import android.view.View;

/** The delete text of a comment row: removes the comment on the server, then fades the row out. */
final class CommentDeleteClickListener implements View.OnClickListener {
	final WeShopCommentAdapter adapter;
	final CommentItem comment;
	final int position;

	CommentDeleteClickListener(WeShopCommentAdapter adapter, CommentItem comment, int position) {
		this.adapter = adapter;
		this.comment = comment;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		new Thread(new CommentRemoveTask(this)).start();
	}
}

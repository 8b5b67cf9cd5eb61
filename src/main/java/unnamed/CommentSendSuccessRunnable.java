/*
 * Updates the detail page after a comment is accepted. It empties and unfocuses the input, hides
 * the keyboard, puts the new comment into the page's short comment list, and switches to the first
 * tab. It is posted to the page handler by CommentSendRunnable.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.WeShopDetailPageView;

import java.util.ArrayList;

 final class CommentSendSuccessRunnable implements Runnable {
	private CommentSendRunnable parent;
	private CommentResult result;

	CommentSendSuccessRunnable(CommentSendRunnable parent, CommentResult result) {
		this.parent = parent;
		this.result = result;
	}

	@Override
	public final void run() {
		// Emptying the text also removes any reply prefix, so the next send resets both reply ids
		// in CommentSendRunnable.
		WeShopDetailPageView.getCommentInput(this.parent.parent.pageView).setText("");
		WeShopDetailPageView.getInputMethodManager(this.parent.parent.pageView).hideSoftInputFromWindow(WeShopDetailPageView.getCommentInput(this.parent.parent.pageView).getWindowToken(), 0);
		WeShopDetailPageView.getCommentInput(this.parent.parent.pageView).setBackgroundResource(R.drawable.comment_input_bg);
		WeShopDetailPageView.getCommentInput(this.parent.parent.pageView).clearFocus();

		// Show the new comment first and keep at most three
		if (WeShopDetailPageView.getDetail(this.parent.parent.pageView).comments.list == null || WeShopDetailPageView.getDetail(this.parent.parent.pageView).comments.list.size() <= 0) {
			// The list object is replaced here, so the list view is made visible and a new adapter
			// is built and bound to the new list.
			WeShopDetailPageView.getDetail(this.parent.parent.pageView).comments.list = new ArrayList();
			WeShopDetailPageView.getCommentListView(this.parent.parent.pageView).setVisibility(View.VISIBLE);
			WeShopDetailPageView.getDetail(this.parent.parent.pageView).comments.list.add(this.result.comment);
			WeShopDetailPageView.setCommentAdapter(this.parent.parent.pageView, new CommentAdapter(this.parent.parent.pageView, WeShopDetailPageView.getDetail(this.parent.parent.pageView).comments.list));
			WeShopDetailPageView.getCommentListView(this.parent.parent.pageView).setAdapter(WeShopDetailPageView.getCommentAdapter(this.parent.parent.pageView));
		} else if (WeShopDetailPageView.getDetail(this.parent.parent.pageView).comments.list.size() > 0 && WeShopDetailPageView.getDetail(this.parent.parent.pageView).comments.list.size() <= 2) {
			WeShopDetailPageView.getDetail(this.parent.parent.pageView).comments.list.add(0, this.result.comment);
			WeShopDetailPageView.getCommentAdapter(this.parent.parent.pageView).notifyDataSetChanged();
		} else {
			// With three or more, the entry at index 2 is dropped before prepending: [a, b, c]
			// becomes [new, a, b], and four entries [a, b, c, d] become [new, a, b, d].
			WeShopDetailPageView.getDetail(this.parent.parent.pageView).comments.list.remove(2);
			WeShopDetailPageView.getDetail(this.parent.parent.pageView).comments.list.add(0, this.result.comment);
			WeShopDetailPageView.getCommentAdapter(this.parent.parent.pageView).notifyDataSetChanged();
		}

		this.parent.parent.pageView.setTab(0);
	}
}

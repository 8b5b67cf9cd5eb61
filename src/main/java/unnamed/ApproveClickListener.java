/*
 * Handles a tap on a comment's approve area. With no network it returns at once. Otherwise it
 * shows the list's progress dialog and starts a new thread running ApprovalRequestRunnable, whose
 * posted runnables dismiss that dialog again.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.WeShopCommentListView;

final class ApproveClickListener implements View.OnClickListener {
	final WeShopCommentAdapter adapter;
	final CommentItem comment;
	final CommentViewHolder holder;

	ApproveClickListener(WeShopCommentAdapter parent, CommentItem comment, CommentViewHolder holder){
		this.adapter = parent;
		this.comment = comment;
		this.holder = holder;
	}

	@Override
	public final void onClick(View paramView){
		if (!DensityUtil.isNetworkAvailable(this.adapter.activity)){
			return;
		}
		
		WeShopCommentListView.getProgressDialog(this.adapter.listView).show();
		new Thread(new ApprovalRequestRunnable(this)).start();
	}
}

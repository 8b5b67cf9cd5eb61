/*
 * When the fade-out of a deleted comment's row ends, it removes that comment from the list view's
 * comments and tells the comment adapter to refresh. The row therefore disappears only after the
 * animation.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2672211.view.WeShopCommentListView;

final class FadeOutAnimationListener implements Animation.AnimationListener {
	private FadeOutRunnable fadeOut;

	FadeOutAnimationListener(FadeOutRunnable  fadeOut){
		this.fadeOut = fadeOut;
	}

	@Override
	public final void onAnimationStart(Animation paramAnimation){
	}

	@Override
	public final void onAnimationEnd(Animation paramAnimation){
		// Removal is by the comment object, not by position, so earlier removals cannot shift
		// which comment is taken out.
		WeShopCommentListView.getComments(this.fadeOut.task.owner.adapter.listView).remove(this.fadeOut.task.owner.comment);
		WeShopCommentListView.getCommentAdapter(this.fadeOut.task.owner.adapter.listView).notifyDataSetChanged();
	}

	@Override
	public final void onAnimationRepeat(Animation paramAnimation){
	}
}

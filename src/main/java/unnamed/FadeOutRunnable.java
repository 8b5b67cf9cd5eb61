/*
 * Runs on the list's handler after a successful delete. It fades the deleted comment's row from
 * opaque to fully transparent over 500 ms and removes the comment when the fade ends.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2672211.view.WeShopCommentListView;

final class FadeOutRunnable implements Runnable {
	final CommentRemoveTask task;

	FadeOutRunnable(CommentRemoveTask commentTask){
		this.task = commentTask;
	}

	@Override
	public final void run(){
		AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0F, 0.0F);
		fadeOutAnimation.setDuration(500L);
		fadeOutAnimation.setAnimationListener(new FadeOutAnimationListener(this));
		// Child views index only the visible rows, so the adapter position is offset by the first
		// visible position: position 7 with first visible 5 is child 2.
		View row = WeShopCommentListView.getListView(this.task.owner.adapter.listView).getChildAt(this.task.owner.position - WeShopCommentListView.getListView(this.task.owner.adapter.listView).getFirstVisiblePosition());
		// A row scrolled out of view is removed without the fade.
		if (row == null) {
			new FadeOutAnimationListener(this).onAnimationEnd(fadeOutAnimation);
			return;
		}
		row.startAnimation(fadeOutAnimation);
	}
}

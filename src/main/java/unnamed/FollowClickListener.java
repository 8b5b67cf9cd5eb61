/*
 * Follows a fixed user from the finish page. It builds a type-240 action item for the user id
 * given at construction and runs FollowTask with it in the host activity, passing 0 and three
 * nulls for the rest.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.WeShopFinishView;

public final class FollowClickListener implements View.OnClickListener {
	private WeShopFinishView pageView;
	private long userId;

	public FollowClickListener(WeShopFinishView pageView, long userId) {
		this.pageView = pageView;
		this.userId = userId;
	}

	@Override
	public final void onClick(View view) {
		ActionItem actionItem = new ActionItem();
		actionItem.type = 240;
		// For example, userId 9 gives the param "&toUID=9". Each click starts a new FollowTask.
		actionItem.actionParam = "&toUID=" + this.userId;
		new FollowTask(WeShopFinishView.getHostActivity(this.pageView), actionItem, 0, null, null, null).execute();
	}
}

/*
 * On click, builds an ActionItem of type 262 and executes a UserActionTask with the user info
 * view's activity. It passes 1 and three nulls as the remaining arguments.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.WeShopUserInfoView;

public final class UserActionClickListener implements View.OnClickListener {
	
	private WeShopUserInfoView userInfoView;
	
	public UserActionClickListener(WeShopUserInfoView userInfoView) {
		this.userInfoView = userInfoView;
	}
	
	@Override
	public final void onClick(View v) {
		ActionItem actionItem = new ActionItem();
		actionItem.type = 262;
		UserActionTask userActionTask = new UserActionTask(WeShopUserInfoView.getActivity(userInfoView), actionItem, 1, null, null, null);
		userActionTask.execute();
	}

}

/*
 * On click, builds an action of type 200009 for the shown user and passes it to
 * DialogUtil.handleAction.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.WeShopUserInfoView;

public final class UserMessageClickListener implements View.OnClickListener {
	
	private ResultItem userInfo;
	private WeShopUserInfoView userInfoView;
	
	public UserMessageClickListener(WeShopUserInfoView userInfoView, ResultItem userInfo) {
		this.userInfoView = userInfoView;
		this.userInfo = userInfo;
	}

	@Override
	public final void onClick(View v) {
		ActionItem actionItem = new ActionItem();
		actionItem.type = 200009;
		// The uid is appended as a query parameter; for example uid 42 gives "&hpUid=42".
		actionItem.actionParam = "&hpUid=" + userInfo.info.uid;
		DialogUtil.handleAction(WeShopUserInfoView.getActivity(userInfoView), actionItem, null);
	}
}

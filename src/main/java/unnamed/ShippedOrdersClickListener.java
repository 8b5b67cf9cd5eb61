/*
 * Turns a tap in the user-info view into an order-list filter request. It builds an ActionItem of
 * type 232 whose parameter selects filter type 4 and starts a FilterTask on that view's activity.
 * Its sibling listeners differ from it only in the FilterType value.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.WeShopUserInfoView;

public final class ShippedOrdersClickListener implements View.OnClickListener {
	
	/**
	 * Set once in the constructor. On each tap it supplies the activity and receives the
	 * pending-action mark.
	 */
	private WeShopUserInfoView userInfoView;
	
	public ShippedOrdersClickListener(WeShopUserInfoView userInfoView) {
		this.userInfoView = userInfoView;
	}

	@Override
	public final void onClick(View v) {
		ActionItem actionItem = new ActionItem();
		actionItem.type = 232;
		// Marks 232 as pending, then runs filter action 232 with FilterType=4 in mode 1, with no
		// container.
		WeShopUserInfoView.setPendingAction(userInfoView, 232);
		actionItem.actionParam = "FilterType=4";
		// A new FilterTask is built on every tap, so each tap starts its own request.
		FilterTask filterTask = new FilterTask(WeShopUserInfoView.getActivity(userInfoView), actionItem, 1, null, null, null);
		filterTask.execute();
	}

}

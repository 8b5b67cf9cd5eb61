/*
 * On click, opens OptionListActivity for a result with request code 60234. It marks the launch as
 * extended and as coming from the user info view, and passes the view's hide-account flag as a
 * boolean.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2672211.OptionListActivity;
import cn.zhui.client2672211.view.WeShopUserInfoView;

public final class HideAccountClickListener implements View.OnClickListener {
	
	private WeShopUserInfoView userInfoView;
	
	public HideAccountClickListener(WeShopUserInfoView userInfoView) {
		this.userInfoView = userInfoView;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(WeShopUserInfoView.getActivity(userInfoView), OptionListActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("isFromUserInfo", true);
		// The flag is compared as a string, so any value other than "1" or "0" leaves the
		// HideAccount extra unset.
		if (WeShopUserInfoView.getHideAccountFlag(userInfoView).equals("1")) {
			intent.putExtra("HideAccount", true);
		} else if(WeShopUserInfoView.getHideAccountFlag(userInfoView).equals("0")) {
			intent.putExtra("HideAccount", false);
		}
		
		WeShopUserInfoView.getActivity(userInfoView).startActivityForResult(intent, 60234);
	}
}

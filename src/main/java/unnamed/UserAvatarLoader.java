/*
 * Loads the user's avatar into the round image view through the activity's image loader. It first
 * sets the view's pending action to 200009.
 */
package unnamed;

import cn.zhui.client2672211.component.RoundImageView;
import cn.zhui.client2672211.view.WeShopUserInfoView;

public final class UserAvatarLoader implements Runnable {

	private WeShopUserInfoView userInfoView;
	private ResultItem userInfo;
	private RoundImageView avatarView;

	public UserAvatarLoader(WeShopUserInfoView userInfoView, ResultItem userInfo, RoundImageView avatarView) {
		this.userInfoView = userInfoView;
		this.userInfo = userInfo;
		this.avatarView = avatarView;
	}
	
	@Override
	public final void run() {
		WeShopUserInfoView.setPendingAction(userInfoView, 200009);
		// The same 70 dp, converted to pixels, sizes both the requested image URL and the target
		// width and height.
		WeShopUserInfoView.getActivity(userInfoView).imageLoader.loadImage(WeShopUserInfoView.getActivity(userInfoView), 
				ApiClient.getImageUrl(WeShopUserInfoView.getActivity(userInfoView), userInfo.info.avatarUrl, DensityUtil.dipToPx(WeShopUserInfoView.getActivity(userInfoView), 70.0F)), 
				avatarView, DensityUtil.dipToPx(WeShopUserInfoView.getActivity(userInfoView), 70.0F), DensityUtil.dipToPx(WeShopUserInfoView.getActivity(userInfoView), 70.0F), null, 0);
	}

}

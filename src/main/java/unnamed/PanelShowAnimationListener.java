/*
 * Tracks the show animation of a ShopHomeCategoryPanel. The animating flag is true from start to
 * end, expanded becomes true at the end, and 400 ms after the start a PanelFooterShowRunnable is
 * posted on the owner's list container.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2672211.view.WeShopShopHomeView;

final class PanelShowAnimationListener implements Animation.AnimationListener {
	final ShopHomeCategoryPanel controller;

	PanelShowAnimationListener(ShopHomeCategoryPanel controller) {
		this.controller = controller;
	}

	@Override
	public final void onAnimationStart(Animation paramAnimation) {
		controller.animating = true;
		WeShopShopHomeView.getListContainer(controller.owner).postDelayed(new PanelFooterShowRunnable(this), 400L);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {}

	@Override
	public final void onAnimationEnd(Animation paramAnimation) {
		controller.expanded = true;
		controller.animating = false;
	}
}

/*
 * Brackets the category list's hide animation on the shared panel flags: animating stays true from
 * start to end, and expanded turns false only once the animation finishes.
 */
package unnamed;

import android.view.animation.Animation;

/** Marks the category list closed when its hide animation ends. */
final class PanelHideAnimationListener implements Animation.AnimationListener {
	private final ShopHomeCategoryPanel panel;

	PanelHideAnimationListener(ShopHomeCategoryPanel panel) {
		this.panel = panel;
	}

	public final void onAnimationStart(Animation animation) {
		panel.animating = true;
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationEnd(Animation animation) {
		panel.animating = false;
		panel.expanded = false;
	}
}

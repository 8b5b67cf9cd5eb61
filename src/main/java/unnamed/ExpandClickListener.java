/*
 * Toggles the detail page's collapsible panel. It turns the arrow and starts a ScrollAnimTask with
 * the panel height as the distance: steps of 15 to expand and -22 to collapse. Clicks during a
 * running animation are ignored. The task flips the collapsed flag itself when it ends.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client2672211.view.WeShopDetailPageView;

public final class ExpandClickListener implements View.OnClickListener {
	private WeShopDetailPageView owner;
	
	public ExpandClickListener(WeShopDetailPageView owner) {
		this.owner = owner;
	}
	public final void onClick(View paramView) {
		if (!WeShopDetailPageView.isAnimating(owner)){
			if (WeShopDetailPageView.isCollapsed(owner).booleanValue()) {
				// The panel is made visible before expanding; when collapsing it stays visible
				// until the task hides it at the end.
				WeShopDetailPageView.getPanel(owner).setVisibility(View.VISIBLE);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					// setRotation exists only from API 11, so on older devices the arrow keeps its
					// rotation.
					WeShopDetailPageView.getArrow(owner).setRotation(180.0F);
				}
				new ScrollAnimTask(owner).execute(new Integer[] {
						Integer.valueOf(Math.abs(WeShopDetailPageView.getPanel(owner).getHeight())),
						Integer.valueOf(15) });
			} else {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					WeShopDetailPageView.getArrow(owner).setRotation(360.0F);
				}
				new ScrollAnimTask(owner).execute(new Integer[] {
						Integer.valueOf(Math.abs(WeShopDetailPageView.getPanel(owner).getHeight())),
						Integer.valueOf(-22) });
			}
		}
	}
}

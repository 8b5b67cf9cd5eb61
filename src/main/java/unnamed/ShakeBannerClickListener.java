package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.CShakeView;

/**
 * Handles a click on the shake result's banner layout by running the shake item's first action
 * through DialogUtil.handleAction on the view's activity.
 */
final class ShakeBannerClickListener implements View.OnClickListener {
	private ShakeResultTask parent;

	ShakeBannerClickListener(ShakeResultTask parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View v) {
		DialogUtil.handleAction(
				CShakeView.getActivity(parent.shakeView),
				(ActionItem) CShakeView
						.getShakeItem(parent.shakeView).actions.get(0), null);
	}
}

package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.CShakeView;

/**
 * Handles a click on the shake result's action panel by passing the shake item's first action to
 * DialogUtil.handleAction with the shake view's activity.
 */
final class ShakeActionClickListener implements View.OnClickListener {
	private ShakeResultTask parent;

	ShakeActionClickListener(ShakeResultTask parent) {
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

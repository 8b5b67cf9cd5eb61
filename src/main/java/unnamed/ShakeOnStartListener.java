/*
 * Callback that starts the shake view's shake detector when its action fires.
 */
package unnamed;

import cn.zhui.client2672211.view.CShakeView;

public final class ShakeOnStartListener implements ActionCallback {
	private CShakeView shakeView;

	public ShakeOnStartListener(CShakeView shakeView) {
		this.shakeView = shakeView;
	}

	@Override
	public final void onAction() {
		CShakeView.getShakeDetector(shakeView).start();
	}
}

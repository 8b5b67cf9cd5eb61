/*
 * Stop callback that stops the shake view's shake detector.
 */
package unnamed;

import cn.zhui.client2672211.view.CShakeView;

public final class ShakeOnStopListener implements StopCallback {
	private CShakeView shakeView;

	public ShakeOnStopListener(CShakeView shakeView) {
		this.shakeView = shakeView;
	}

	@Override
	public final void onStop() {
		CShakeView.getShakeDetector(shakeView).stop();
	}
}

/*
 * Starts the shake detector of the CShakeView it holds.
 */
package unnamed;

import cn.zhui.client2672211.view.CShakeView;

public class ShakeViewStarter {
	public final CShakeView shakeView;
	public ShakeViewStarter(CShakeView view) { shakeView = view; }
	public void startShake() { CShakeView.getShakeDetector(shakeView).start(); }
}

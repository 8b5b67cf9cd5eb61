/*
 * Hides the ad layer with a one-second alpha fade and releases the ad-finished countdown, so
 * startup can go on to load the page.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2672211.PhoneGap;

public final class AdFadeOutTask implements Runnable {
	public AdFadeOutTask(PhoneGap phonegap) {
		phoneGap = phonegap;
	}

	private PhoneGap phoneGap;

	public final void run() {
		AlphaAnimation alphaanimation = new AlphaAnimation(1.0F, 0.0F);
		alphaanimation.setDuration(1000L);
		PhoneGap.getAdLayout(phoneGap).startAnimation(alphaanimation);
		PhoneGap.getAdLayout(phoneGap).setVisibility(View.GONE);
		// The same countdown is released by the click and touch dismissers, so whichever path runs
		// first ends StartupAdTask's second wait.
		PhoneGap.getAdFinished().countDown();
	}
}

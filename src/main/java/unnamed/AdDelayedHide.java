/*
 * Posted by StartupAdTask once an ad is shown; it schedules the shared fade-out runnable on the
 * activity handler after the advert's hideDelay.
 */
package unnamed;

import cn.zhui.client2672211.PhoneGap;

final class AdDelayedHide implements Runnable {
	AdDelayedHide(StartupAdTask startupadtask) {
		parent = startupadtask;
	}

	private StartupAdTask parent;

	public final void run() {
		parent.phoneGap.handler.postDelayed(
				PhoneGap.getFadeOut(parent.phoneGap),
				parent.phoneGap.advert.hideDelay);
	}
}

/*
 * Dismisses the ad on any touch: it cancels the pending fade-out, hides the ad layer and releases
 * the ad-finished countdown.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2672211.PhoneGap;

final class AdTouchDismisser implements android.view.View.OnTouchListener {
	AdTouchDismisser(AdPopupBuilder adpopupbuilder) {
		parent = adpopupbuilder;
	}

	private AdPopupBuilder parent;

	public final boolean onTouch(View view, MotionEvent motionevent) {
		parent.parent.phoneGap.handler.removeCallbacks(PhoneGap.getFadeOut(parent.parent.phoneGap));
		PhoneGap.getAdLayout(parent.parent.phoneGap).setVisibility(View.GONE);
		PhoneGap.getAdFinished().countDown();
		// Returning true consumes the touch, so it is not passed on as an unhandled event.
		return true;
	}
}

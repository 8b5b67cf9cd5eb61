/*
 * Click handler for the startup ad image. It runs the first ad action, cancels the pending
 * fade-out and hides the ad layer. It then releases the ad-finished countdown that StartupAdTask
 * waits on.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.PhoneGap;

final class AdClickListener implements View.OnClickListener {
	AdClickListener(AdImageLoadTask adimageloadtask) {
		task = adimageloadtask;
	}

	private AdImageLoadTask task;

	public final void onClick(View view) {
		// With no actions the click does nothing, and the ad stays up until it fades out or is
		// touched away.
		if (task.items.size() > 0) {
			DialogUtil.handleAction(task.phoneGap, (ActionItem) task.items.get(0),
					null);
			task.phoneGap.handler.removeCallbacks(
					PhoneGap.getFadeOut(task.phoneGap));
			PhoneGap.getAdLayout(task.phoneGap).setVisibility(View.GONE);
			PhoneGap.getAdFinished().countDown();
		}
	}
}

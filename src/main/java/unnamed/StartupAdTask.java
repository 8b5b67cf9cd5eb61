/*
 * Startup sequence that blocks in two waits and does all view work by posting to the activity
 * handler, so it must run off the main thread. It decides whether the advert popup is due, then
 * waits until the ad settles. If the ad was shown it schedules the delayed hide and records the
 * popup time. It then registers the plugin and waits for the ad to finish before loading the start
 * URL.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2672211.PhoneGap;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class StartupAdTask implements Runnable {
	public StartupAdTask(PhoneGap phoneGap) {
		this.phoneGap = phoneGap;
	}

	final PhoneGap phoneGap;

	public final void run() {
		SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = new Date();

		SharedPreferences sp = phoneGap.getSharedPreferences("login", Context.MODE_PRIVATE);
		// The preferences wrapper must be set before the advert check reads LastAdvPopupDate.
		PhoneGap.setPreferences(phoneGap, new LoginPreferences(sp));

		try {
			if (phoneGap.advert != null) {
				Date date2 = dateformat.parse(PhoneGap.getPreferences(phoneGap).getString("LastAdvPopupDate",
						"1900-01-01 00:00:00"));
				// With an interval of 30 this adds 30*1000*60 = 1800000 ms, so a popup last shown
				// at 10:00 is due again after 10:30.
				date2.setTime(date2.getTime() + phoneGap.advert.interval * 1000 * 60);
				if (date2.before(date))
					phoneGap.handler.post(new AdPopupBuilder(this));
				else
					PhoneGap.getAdSettled().countDown();
			} else {
				PhoneGap.getAdSettled().countDown();
			}

			// Released here directly when no popup is due, otherwise by AdImageLoadTask once its
			// image load ends.
			PhoneGap.getAdSettled().await();
			if (PhoneGap.isAdShown(phoneGap)) {
				phoneGap.handler.post(new AdDelayedHide(this));
				// The popup time is recorded only when the image was actually shown.
				PhoneGap.getPreferences(phoneGap).putString("LastAdvPopupDate", dateformat.format(date));
			} else {
				// With no ad shown, no dismisser or fade-out would release ad-finished, so it is
				// counted down here to let the final wait pass.
				PhoneGap.getAdFinished().countDown();
			}
			phoneGap.handler.post(new PluginRegistrar(this));

			PhoneGap.getAdFinished().await();
			phoneGap.handler.post(new UrlLoader(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

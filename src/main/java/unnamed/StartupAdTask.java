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
		PhoneGap.a(phoneGap, new LoginPreferences(sp));

		try {
			if (phoneGap.b != null) {
				Date date2 = dateformat.parse(PhoneGap.a(phoneGap).getString("LastAdvPopupDate",
						"1900-01-01 00:00:00"));
				date2.setTime(date2.getTime() + phoneGap.b.d * 1000 * 60);
				if (date2.before(date))
					phoneGap.a.post(new AdPopupBuilder(this));
				else
					PhoneGap.b().countDown();
			} else {
				PhoneGap.b().countDown();
			}

			PhoneGap.b().await();
			if (PhoneGap.p(phoneGap)) {
				phoneGap.a.post(new AdDelayedHide(this));
				PhoneGap.a(phoneGap).putString("LastAdvPopupDate", dateformat.format(date));
			} else {
				PhoneGap.a().countDown();
			}
			phoneGap.a.post(new PluginRegistrar(this));

			PhoneGap.a().await();
			phoneGap.a.post(new UrlLoader(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

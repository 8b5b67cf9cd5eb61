/*
 * Runs one background thread that repeatedly asks the server for content newer than the stored
 * lastid and sleeps the configured number of minutes between checks. A successful answer is turned
 * into an AlarmInfo and handed to AlarmAlert.alert on the main thread, which stores the new id for
 * the next round. Any exception ends the loop. onDestroy clears the flag so the loop stops after
 * its current sleep.
 */
package cn.zhui.client2672211;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import org.json.JSONObject;

import unnamed.ActionResult;
import unnamed.AlarmInfo;
import unnamed.HttpClient;
import unnamed.UrlConfig;

/** Background notification, http mode: polls /content/CheckNew every interval minutes. */
public final class CheckNewService extends Service {
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Volatile because the main thread writes it in onStartCommand and onDestroy while the poll
	 * thread reads it.
	 */
	private volatile boolean running;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Repeated start commands while the loop is running do not start a second thread.
		if (!running) {
			running = true;
			new Thread(this::poll).start();
		}
		// Asks the system to recreate the service after it is killed, which starts a new loop.
		return START_STICKY;
	}

	private void poll() {
		while (running) {
			try {
				// Read fresh each round, so the id stored by AlarmAlert.alert after the previous
				// answer is used.
				long lastId = getSharedPreferences("cn.zhui.client2672211_preferences", MODE_PRIVATE).getLong("lastid", 0);
				String url = UrlConfig.getServerUrl(this, "") + "/content/CheckNew." + UrlConfig.extension + "?LastID=" + lastId + UrlConfig.getCommonParams(this);
				JSONObject answer = HttpClient.request(this, url, 0, false, true);
				if (new ActionResult(answer.optJSONObject("StatusInfo")).success) {
					AlarmInfo info = new AlarmInfo(answer);
					// info is captured per answer. The alert runs on the main thread because it
					// writes preferences, vibrates and starts an activity.
					handler.post(() -> AlarmAlert.alert(this, info));
				}
				// interval is in minutes and stored as a string: the default "30" sleeps 1,800,000
				// ms, and "15" sleeps 900,000 ms. A non-numeric value throws and ends the loop.
				Thread.sleep(60000L * Integer.parseInt(getSharedPreferences("cn.zhui.client2672211_preferences", MODE_PRIVATE).getString("interval", "30")));
			} catch (Exception e) {
				// Any failure, including a network error or an interrupted sleep, clears the flag.
				// A later start command can then begin a fresh thread.
				running = false;
			}
		}
	}

	@Override
	public void onDestroy() {
		running = false;
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}

// Stand-in for the Baidu Location SDK (not served by any registry): only what the app calls.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.util.ArrayList;

/**
 * The device's location: the place that the setting "location" ("latitude,longitude") gives.
 * A request while started posts that fix to the listeners (null when the setting is empty).
 */
public class LocationClient {
	private final Context context;
	private final ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean started;

	public LocationClient(Context context) {
		this.context = context.getApplicationContext();
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public boolean isStarted() {
		return started;
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	public int requestLocation() {
		if (!started) {
			return 1;
		}
		String[] place = PreferenceManager.getDefaultSharedPreferences(context).getString("location", "").split(",");
		final BDLocation fix = place.length == 2 ? new BDLocation(Double.parseDouble(place[0].trim()), Double.parseDouble(place[1].trim()), 30) : null;
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (started) {
					for (BDLocationListener l : listeners) {
						l.onReceiveLocation(fix);
					}
				}
			}
		});
		return 0;
	}
}

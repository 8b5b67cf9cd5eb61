// Stand-in for Google Maps / Play services (not served here): only what the app calls.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.preference.PreferenceManager;

/** The old Play services location client: its last fix is the place the setting "location" ("latitude,longitude") gives. */
public class LocationClient {
	private final Context context;
	private boolean connected;

	public LocationClient(Context context) {
		this.context = context.getApplicationContext();
	}

	public void connect() {
		connected = true;
	}

	public void disconnect() {
		connected = false;
	}

	public boolean isConnected() {
		return connected;
	}

	public Location getLastLocation() {
		String[] place = PreferenceManager.getDefaultSharedPreferences(context).getString("location", "").split(",");
		if (!connected || place.length != 2) {
			return null;
		}
		Location fix = new Location("fused");
		fix.setLatitude(Double.parseDouble(place[0].trim()));
		fix.setLongitude(Double.parseDouble(place[1].trim()));
		return fix;
	}
}

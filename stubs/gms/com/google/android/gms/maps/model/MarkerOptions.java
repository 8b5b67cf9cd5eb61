// Stand-in for Google Maps / Play services (not served here): only what the app calls.
package com.google.android.gms.maps.model;

/** What a new marker shows. */
public final class MarkerOptions {
	LatLng position;
	String title;

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public MarkerOptions title(String title) {
		this.title = title;
		return this;
	}
}

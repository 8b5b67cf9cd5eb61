// Stand-in for Google Maps / Play services (not served here): only what the app calls.
package com.google.android.gms.maps.model;

/** A marker on the map; showing its info window asks the map's adapter for the window's view. */
public final class Marker {
	private final MarkerOptions options;
	private final Runnable show;
	private final Runnable hide;

	/** Made by GoogleMap.addMarker. */
	public Marker(MarkerOptions options, Runnable show, Runnable hide) {
		this.options = options;
		this.show = show;
		this.hide = hide;
	}

	public String getTitle() {
		return options.title;
	}

	public LatLng getPosition() {
		return options.position;
	}

	public void showInfoWindow() {
		show.run();
	}

	public void hideInfoWindow() {
		hide.run();
	}
}

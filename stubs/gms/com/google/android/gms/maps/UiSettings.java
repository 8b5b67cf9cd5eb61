// Stand-in for Google Maps / Play services (not served here): only what the app calls.
package com.google.android.gms.maps;

/** The map's built-in controls. */
public final class UiSettings {
	private boolean compass;

	UiSettings() {
	}

	public void setCompassEnabled(boolean enabled) {
		compass = enabled;
	}

	public boolean isCompassEnabled() {
		return compass;
	}
}

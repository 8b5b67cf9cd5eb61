// Stand-in for the Baidu Map SDK (not served by any registry): only what the app calls.
package com.baidu.mapapi.map;

/** The device's place and compass drawn over the map. */
public class MyLocationOverlay extends Overlay {
	private LocationData data;
	private boolean compass;

	public MyLocationOverlay(MapView mapView) {
	}

	public void setData(LocationData data) {
		this.data = data;
	}

	public boolean enableCompass() {
		compass = true;
		return true;
	}

	public void disableCompass() {
		compass = false;
	}

	public boolean isCompassEnable() {
		return compass;
	}
}

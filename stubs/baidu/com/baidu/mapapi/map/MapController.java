// Stand-in for the Baidu Map SDK (not served by any registry): only what the app calls.
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/** Moves and zooms its map. */
public class MapController {
	GeoPoint center;
	float zoom = 12;

	MapController() {
	}

	public float setZoom(float zoom) {
		this.zoom = zoom;
		return zoom;
	}

	public void setCenter(GeoPoint point) {
		center = point;
	}

	public void enableClick(boolean enable) {
	}

	/** Moves to the point; the message, when given, is sent once there. */
	public void animateTo(GeoPoint point, Message message) {
		center = point;
		if (message != null) {
			message.sendToTarget();
		}
	}
}

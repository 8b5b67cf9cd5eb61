// Stand-in for the Baidu Map SDK (not served by any registry): only what the app calls.
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/** Markers drawn with one drawable; a tap on the map at a marker's point is a tap on that marker. */
public class ItemizedOverlay extends Overlay {
	private final ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();

	public ItemizedOverlay(Drawable marker, MapView mapView) {
	}

	public void addItem(List items) {
		this.items.addAll(items);
	}

	/** A tap on the marker of that index; true when handled. */
	protected boolean onTap(int index) {
		return false;
	}

	/** A tap on the map: the marker at that point, if any, hears onTap(index). */
	public boolean onTap(GeoPoint point, MapView mapView) {
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).getPoint().equals(point)) {
				return onTap(i);
			}
		}
		return false;
	}
}

// Stand-in for Google Maps / Play services (not served here): only what the app calls.
package com.google.android.gms.maps;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;

/** The map: a plain frame holding its GoogleMap; a tap on it is a map click. */
public class MapView extends FrameLayout {
	private final GoogleMap map = new GoogleMap(this);

	public MapView(Context context) {
		super(context);
		setClickable(true);
	}

	public GoogleMap getMap() {
		return map;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			map.click(new LatLng(0, 0));
		}
		return true;
	}
}

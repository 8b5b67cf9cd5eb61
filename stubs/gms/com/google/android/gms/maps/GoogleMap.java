// Stand-in for Google Maps / Play services (not served here): only what the app calls.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/** The map of a MapView: camera, markers, the my-location layer; an info window is shown on the view. */
public final class GoogleMap {
	/** Gives the view of a marker's info window. */
	public interface InfoWindowAdapter {
		View getInfoWindow(Marker marker);

		View getInfoContents(Marker marker);
	}

	/** Hears taps on the map outside markers. */
	public interface OnMapClickListener {
		void onMapClick(LatLng point);
	}

	private final MapView view;
	private final UiSettings settings = new UiSettings();
	private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
	private InfoWindowAdapter adapter;
	private OnMapClickListener clickListener;
	private boolean myLocation;
	private View window;

	GoogleMap(MapView view) {
		this.view = view;
	}

	public UiSettings getUiSettings() {
		return settings;
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocation = enabled;
	}

	public boolean isMyLocationEnabled() {
		return myLocation;
	}

	public void moveCamera(CameraUpdate update) {
		camera = update.position;
	}

	public void animateCamera(CameraUpdate update) {
		camera = update.position;
	}

	public CameraPosition getCameraPosition() {
		return camera;
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		this.adapter = adapter;
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		clickListener = listener;
	}

	public Marker addMarker(MarkerOptions options) {
		final Marker[] marker = new Marker[1];
		marker[0] = new Marker(options, new Runnable() {
			@Override
			public void run() {
				showWindow(adapter == null ? null : adapter.getInfoWindow(marker[0]));
			}
		}, new Runnable() {
			@Override
			public void run() {
				showWindow(null);
			}
		});
		return marker[0];
	}

	/** A tap on the map outside markers: the info window closes and the listener hears it. */
	void click(LatLng point) {
		showWindow(null);
		if (clickListener != null) {
			clickListener.onMapClick(point);
		}
	}

	private void showWindow(View next) {
		if (window != null && window.getParent() == view) {
			view.removeView(window);
		}
		window = next;
		if (next != null) {
			if (next.getParent() != null) {
				((android.view.ViewGroup) next.getParent()).removeView(next);
			}
			view.addView(next);
		}
	}
}

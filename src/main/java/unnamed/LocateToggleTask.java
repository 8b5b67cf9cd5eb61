/*
 * Flips the map view's locating flag, then brings the location client, the compass and the button
 * image in line with the new state.
 */
package unnamed;

import cn.zhui.client2672211.view.CListMapView;

final class LocateToggleTask implements Runnable {
	private LocateClickListener listener;

	LocateToggleTask(LocateClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		// The flag is flipped first and then read back, so each run alternates between on and off.
		CListMapView.setLocating(listener.mapView, !CListMapView.isLocating(listener.mapView));
		if (CListMapView.isLocating(listener.mapView)) {
			// The isStarted checks keep repeated toggles from starting or stopping the client a
			// second time.
			if (!CListMapView.getLocationClient(listener.mapView).isStarted())
				CListMapView.getLocationClient(listener.mapView).start();
			CListMapView.initLocation(listener.mapView);
			CListMapView.getLocationClient(listener.mapView).requestLocation();
			CListMapView.getLocationOverlay(listener.mapView).enableCompass();
			CListMapView.getLocateButton(listener.mapView).setBackgroundResource(R.drawable.locate_on);
		} else {
			if (CListMapView.getLocationClient(listener.mapView).isStarted())
				CListMapView.getLocationClient(listener.mapView).stop();
			CListMapView.getLocationOverlay(listener.mapView).disableCompass();
			CListMapView.getLocateButton(listener.mapView).setBackgroundResource(R.drawable.locate_off);
		}
	}
}

/*
 * Forwards every tap on the map to the view's onMapTapped and drops the tapped coordinates, so the
 * handler cannot tell where the map was touched.
 */
package unnamed;

import cn.zhui.client2672211.view.CListGMapView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

public final class MapClickListener implements GoogleMap.OnMapClickListener {
	private CListGMapView view;

	public MapClickListener(CListGMapView view) {
		this.view = view;
	}

	@Override
	public final void onMapClick(LatLng latLng) {
		this.view.onMapTapped();
	}
}

/*
 * Click handler for the map's locate button that posts a LocateToggleTask to the map view's
 * handler instead of toggling directly.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.CListMapView;

public final class LocateClickListener implements View.OnClickListener {
	final CListMapView mapView;

	public LocateClickListener(CListMapView mapView) {
		this.mapView = mapView;
	}

	@Override
	public final void onClick(View v) {
		CListMapView.getHandler(this.mapView).post(new LocateToggleTask(this));
	}
}

/*
 * Sets up the map for a commodity list. It centres the map on the first commodity's coordinates at
 * zoom 14 and enables clicks and built-in zoom controls. It then attaches a MapItemOverlay built
 * from the commodity list, fills it with the view's overlay items and adds a hidden popup view to
 * the map.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.zhui.client2672211.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapInitTask implements Runnable {
	private CListMapView mapView;

	public MapInitTask(CListMapView mapView) {
		this.mapView = mapView;
	}

	@Override
	public final void run() {
		// The latitude and longitude strings are scaled by 10E5, which is 1,000,000, and truncated
		// to int, so "30.5" becomes 30500000. The list must hold at least one commodity with map
		// data.
		GeoPoint point = new GeoPoint(
				(int) (Double.parseDouble(((CommodityItem) CListMapView.getListResult(mapView).commodities.get(0)).detail.mapItem.latitude) * 10E5), (int) (Double.parseDouble(((CommodityItem) CListMapView.getListResult(mapView).commodities.get(0)).detail.mapItem.longitude) * 10E5));

		CListMapView.getMapController(mapView).setZoom(14);
		CListMapView.getMapController(mapView).setCenter(point);

		CListMapView.getMapController(mapView).enableClick(true);
		CListMapView.getMapView().setBuiltInZoomControls(true);

		Drawable drawable = mapView.getResources().getDrawable(R.drawable.map_marker);
		// The marker's bounds are set to its intrinsic size from 0,0.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
				drawable.getIntrinsicHeight());
		CListMapView.setItemOverlay(mapView, new MapItemOverlay(mapView, drawable,
				CListMapView.getListResult(mapView).commodities, CListMapView.getMapView()));
		// The overlay is attached to the map first, then filled, and the map is refreshed
		// afterwards so the markers are drawn.
		CListMapView.getMapView().getOverlays().add(CListMapView.getItemOverlay(mapView));
		CListMapView.getItemOverlay(mapView).addItem(CListMapView.getOverlayItems(mapView));
		CListMapView.getMapView().refresh();

		CListMapView.setPopupView(CListMapView.getActivity(mapView).getLayoutInflater()
				.inflate(R.layout.map_popup, null));
		CListMapView.getMapView().addView(CListMapView.getPopupView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null, 0));
		// The popup is added with wrap-content size and a null point, then hidden with GONE.
		CListMapView.getPopupView().setVisibility(View.GONE);
	}
}

/*
 * Stop hook for the map list view. It stops the view's location client when one exists, then
 * destroys the map view returned by the static CListMapView.getMapView.
 */
package unnamed;

import cn.zhui.client2672211.view.CListMapView;

public final class MapDestroyCallback implements StopCallback {
    private CListMapView mapView;
    
    public MapDestroyCallback(CListMapView mapView) {
        this.mapView = mapView;
    }
    
    @Override
    public final void onStop() {
        // The null check covers a view whose location client was never created.
        if (CListMapView.getLocationClient(this.mapView) != null) {
        	CListMapView.getLocationClient(this.mapView).stop();
        }
        CListMapView.getMapView().destroy();
    }
}

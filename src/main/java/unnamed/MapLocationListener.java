/*
 * Receives location fixes and copies latitude, longitude, radius and direction into the map view's
 * location data. It then pushes that data to the location overlay and refreshes the map. Last, it
 * animates the map controller to the new point, passing a message obtained from the view's
 * handler.
 */
package unnamed;

import cn.zhui.client2672211.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapLocationListener implements BDLocationListener {
    private CListMapView mapView;
    
    public MapLocationListener(CListMapView mapView) {
        this.mapView = mapView;
    }
    @Override
    public void onReceiveLocation(BDLocation location) {
        // A null fix is ignored.
        if (location != null) {
        	CListMapView.getLocationData(this.mapView).latitude = location.getLatitude();
        	CListMapView.getLocationData(this.mapView).longitude = location.getLongitude();
        	CListMapView.getLocationData(this.mapView).accuracy = location.getRadius();
        	CListMapView.getLocationData(this.mapView).direction = location.getDerect();
        	CListMapView.getLocationOverlay(mapView).setData(CListMapView.getLocationData(this.mapView));
        	CListMapView.getMapView().refresh();
        	
        	// GeoPoint takes microdegrees as ints, so each coordinate is scaled by 1e6 and
        	// truncated, e.g. 39.915123 becomes 39915123.
        	CListMapView.getMapController(this.mapView).animateTo(new GeoPoint((int) (CListMapView.getLocationData(this.mapView).latitude * 1e6), (int) (CListMapView.getLocationData(this.mapView).longitude * 1e6)), CListMapView.getHandler(this.mapView).obtainMessage(1));
        }
    }
    
    /**
     * POI results are ignored.
     */
    @Override
    public void onReceivePoi(BDLocation location) {
    }
    
}

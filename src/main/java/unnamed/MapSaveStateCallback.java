/*
 * Saves the map's instance state into the supplied Bundle through the static map view's
 * onSaveInstanceState. The constructor argument is not stored.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client2672211.view.CListMapView;

public final class MapSaveStateCallback implements SaveStateListener {
    
    public MapSaveStateCallback(CListMapView mapView) {
    }
    
    @Override
    public final void onSaveState(Bundle outState) {
        CListMapView.getMapView().onSaveInstanceState(outState);
    }
}

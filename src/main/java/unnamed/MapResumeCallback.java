/*
 * An ActionCallback that passes a resume on to the map view returned by CListMapView.getMapView.
 * The view passed to the constructor is not kept.
 */
package unnamed;

import cn.zhui.client2672211.view.CListMapView;

public final class MapResumeCallback implements ActionCallback {
    
    public MapResumeCallback(CListMapView mapView) {
    }
    
    @Override
    public final void onAction() {
        CListMapView.getMapView().onResume();
    }
}

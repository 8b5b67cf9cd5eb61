/*
 * Pauses the shared map view; the constructor argument is ignored.
 */
package unnamed;

import cn.zhui.client2672211.view.CListMapView;

public class MapViewPauser {
	public MapViewPauser(CListMapView view) {}
	public void pause() { CListMapView.getMapView().onPause(); }
}

/*
 * Restores saved instance state into the shared map view; the constructor argument is not kept.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client2672211.view.CListMapView;

public class MapViewStateRestorer {
	public MapViewStateRestorer(CListMapView view) {}
	public void restoreState(Bundle state) { CListMapView.getMapView().onRestoreInstanceState(state); }
}

/*
 * On click, toggles the map view's panel; the clicked view itself is not used.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.CListGMapView;

public final class MapBackClickListener implements android.view.View.OnClickListener {
	private CListGMapView view;

	public MapBackClickListener(CListGMapView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View clickedView) {
		this.view.panel.toggle();
	}
}

/*
 * On click, finishes the map view's activity. The parameter named view shadows the field, so
 * this.view is needed to reach the activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.CListGMapView;

public final class MapCloseClickListener implements android.view.View.OnClickListener {
	private CListGMapView view;

	public MapCloseClickListener(CListGMapView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View view) {
		this.view.finish();
	}
}

/*
 * On click, posts a LocationToggleTask to the view's handler, so the toggle runs after the click
 * callback returns. The field is package-visible so the task can reach the view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.CListGMapView;

public final class MapLocationButtonListener implements View.OnClickListener {
	final CListGMapView view;

	public MapLocationButtonListener(CListGMapView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View clickedView) {
		this.view.handler.post(new LocationToggleTask(this));
	}
}

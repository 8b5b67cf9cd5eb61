/*
 * Tells the view's panel about each touch and returns false, so the event is not consumed and the
 * touched view still handles it normally.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2672211.view.CListGMapView;

public final class MapTouchListener implements View.OnTouchListener {
	private CListGMapView view;

	public MapTouchListener(CListGMapView view) {
		this.view = view;
	}

	@Override
	public final boolean onTouch(View touchedView, MotionEvent event) {
		this.view.panel.onTouched();
		return false;
	}
}

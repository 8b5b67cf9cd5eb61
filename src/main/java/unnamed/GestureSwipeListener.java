/*
 * Gesture callbacks for a LayoutRelative. A touch-down while swiping is allowed and the layout is
 * open marks it as dragging, and a scroll seen while not dragging fires the layout's swipe
 * listener.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.zhui.client2672211.component.LayoutRelative;

public final class GestureSwipeListener extends GestureDetector.SimpleOnGestureListener {
	private LayoutRelative layout;

	public GestureSwipeListener(LayoutRelative parent) 
	{
		layout = parent;
	}
	@Override
	public boolean onDown(MotionEvent event) {
		if (layout.canSwipe == true && layout.isOpen == true)
			LayoutRelative.setDragging(layout, true);
		return super.onDown(event);
	}
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float offsetx, float offsety) {
		// Either event may be null, in which case the scroll is reported as not handled.
		if (e1 != null && e2 != null) {
			if (layout.canSwipe == true && layout.isOpen == true) {
				if (!LayoutRelative.isDragging(layout) && LayoutRelative.getSwipeListener(layout) != null)
					LayoutRelative.getSwipeListener(layout).onSwipe();
				// Handled only for a rightward move that drifts under 6 pixels vertically; e.g.
				// start (10,50) and end (40,53) give -30 < 0 and 3 < 6, so true.
				return e1.getX() - e2.getX() < 0 && Math.abs(e1.getY() - e2.getY()) < 6;
			}
		}
		return false;
	}
}

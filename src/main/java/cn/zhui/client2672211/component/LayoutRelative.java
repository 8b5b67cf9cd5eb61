/*
 * Feeds every touch, whether intercepted from a child or delivered directly, to a gesture detector
 * whose listener holds this layout. When a gesture ends with up or cancel, the dragging flag is
 * cleared. The static accessors let that listener read and set dragging and reach the swipe
 * listener.
 */
package cn.zhui.client2672211.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.GestureSwipeListener;
import unnamed.SwipeListener;

/**
 * The inline container that load tasks add their views to. While it is open and may be swiped, a
 * rightward swipe on it is claimed and its swipe listener is told.
 */
public final class LayoutRelative extends RelativeLayout {
	public boolean canSwipe;
	public boolean isOpen;
	private boolean dragging;
	private SwipeListener swipeListener;
	private final GestureDetector detector;

	public LayoutRelative(Context context) {
		super(context);
		detector = new GestureDetector(context, new GestureSwipeListener(this));
	}

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new GestureDetector(context, new GestureSwipeListener(this));
	}

	public void setSwipeListener(SwipeListener listener) {
		swipeListener = listener;
	}

	public static void setDragging(LayoutRelative layout, boolean dragging) {
		layout.dragging = dragging;
	}

	public static boolean isDragging(LayoutRelative layout) {
		return layout.dragging;
	}

	public static SwipeListener getSwipeListener(LayoutRelative layout) {
		return layout.swipeListener;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// The detector's answer for this event decides whether the gesture is taken from the
		// child.
		boolean claimed = detector.onTouchEvent(event);
		// Runs after the detector, so the listener still sees dragging set while it handles the
		// final up.
		endDrag(event);
		return claimed;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		detector.onTouchEvent(event);
		endDrag(event);
		// While both canSwipe and isOpen are set, every touch arriving here is consumed, so the
		// rest of the gesture keeps coming to this layout; otherwise RelativeLayout decides.
		return (canSwipe && isOpen) || super.onTouchEvent(event);
	}

	private void endDrag(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
			dragging = false;
		}
	}
}

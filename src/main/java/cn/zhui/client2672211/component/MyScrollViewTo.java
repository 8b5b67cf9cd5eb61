package cn.zhui.client2672211.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import unnamed.ScrollHandler;

/** ScrollView that scrolls itself back to the top in steps of the given speed. */
public final class MyScrollViewTo extends ScrollView {
	private final ScrollHandler scrollHandler = new ScrollHandler(this);
	private int offset;
	private int speed;
	private boolean running;

	public MyScrollViewTo(Context context) {
		super(context);
	}

	public MyScrollViewTo(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Scrolls back to the top, speed pixels every 5 ms. */
	public void scrollToTop(int speed) {
		offset = getScrollY();
		this.speed = -Math.abs(speed);
		running = true;
		scrollHandler.sendEmptyMessage(0);
	}

	/** A touch stops the scroll. */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		running = false;
		return super.onTouchEvent(event);
	}

	public static int getOffset(MyScrollViewTo s) {
		return s.offset;
	}

	public static boolean isRunning(MyScrollViewTo s) {
		return s.running;
	}

	/** Moves the offset by v, stopping at the top. */
	public static void moveOffset(MyScrollViewTo s, int v) {
		s.offset = Math.max(0, s.offset + v);
	}

	public static int getSpeed(MyScrollViewTo s) {
		return s.speed;
	}

	public static void setSpeed(MyScrollViewTo s, int speed) {
		s.speed = speed;
	}

	public static ScrollView getScrollView(MyScrollViewTo s) {
		return s;
	}
}

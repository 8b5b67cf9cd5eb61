package unnamed;

import android.view.MotionEvent;

/** Told of every touch on the host screen. */
public interface TouchListener {
	void onTouchEvent(MotionEvent event);
}

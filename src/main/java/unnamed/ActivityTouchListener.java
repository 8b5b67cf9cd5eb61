/*
 * Reports every touch on the attached view to the activity's screen-touch hook.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2672211.BaseActivity;

// 窗口触摸监听器
public final class ActivityTouchListener implements View.OnTouchListener {
	private BaseActivity activity;
	public ActivityTouchListener(BaseActivity activity) {
		this.activity = activity;
	}
	@Override
	public final boolean onTouch(final View view, final MotionEvent event) {
		this.activity.onScreenTouch();
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}
}

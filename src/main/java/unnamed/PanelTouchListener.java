/*
 * Adapts the app's TouchListener callback so every touch event reaches the activity's screen-touch
 * hook.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client2672211.BaseActivity;

// 屏幕全局触摸监听器
public final class PanelTouchListener implements TouchListener {
	private BaseActivity activity;
	public PanelTouchListener(BaseActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onTouchEvent(final MotionEvent event) {
		this.activity.onScreenTouch();
	}
}

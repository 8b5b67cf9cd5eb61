/*
 * On every touch of a module page, hides the activity's soft keyboard and makes the activity's
 * popup touchable only while the page is not blocked.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.component.ModulePageLayout;

public final class ModulePageTouchListener implements TouchListener {
	private ModulePageLayout layout;
	private BaseActivity activity;
	
	public ModulePageTouchListener(ModulePageLayout parent, BaseActivity activity) {
		this.layout = parent;
		this.activity = activity;
	}
	
	@Override
	public void onTouchEvent(MotionEvent event) {
		activity.hideKeyboard();
		// The flag is recomputed on each event, so the popup follows the page's blocked state as
		// it changes.
		if (ModulePageLayout.isBlocked(layout) == true)
			activity.popup.setTouchable(false);
		else
			activity.popup.setTouchable(true);
	}
}

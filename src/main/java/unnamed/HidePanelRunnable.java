/*
 * Runnable that hides the activity's menu panel with GONE whenever it is run, for example when
 * posted to a handler.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.BaseActivity;

// 隐藏菜单面板任务
public final class HidePanelRunnable implements Runnable {
	private BaseActivity activity;
	public HidePanelRunnable(BaseActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void run() {
		this.activity.menuPanel.setVisibility(View.GONE);
	}
}

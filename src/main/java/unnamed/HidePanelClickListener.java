/*
 * Click handler that hides the activity's menu panel with GONE, so the panel also gives up its
 * layout space.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.BaseActivity;

// 隐藏菜单面板监听器
public final class HidePanelClickListener implements View.OnClickListener {
	private BaseActivity activity;
	public HidePanelClickListener(BaseActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(final View view) {
		this.activity.menuPanel.setVisibility(View.GONE);
	}
}

/*
 * Click handler bound to one tab position; a click selects that tab in the activity, passing true
 * as the second argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.BaseActivity;

// 页签按钮点击监听器
public final class TabClickListener implements View.OnClickListener {
	private BaseActivity activity;
	private int position;
	public TabClickListener(BaseActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}
	@Override
	public final void onClick(final View view) {
		this.activity.selectTab(this.position, true);
	}
}

/*
 * Relays a click on any attached view to the owning activity's action handler, which is read at
 * click time.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.BaseActivity;

// 操作按钮点击监听器
public final class ActionClickListener implements View.OnClickListener {
	private BaseActivity activity;
	public ActionClickListener(BaseActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(final View view) {
		this.activity.actionHandler.execute();
	}
}

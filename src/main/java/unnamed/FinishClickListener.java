/*
 * Click handler that finishes the owning activity, with no check on which view was clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.BaseActivity;

// 关闭窗口监听器
public final class FinishClickListener implements View.OnClickListener {
	private BaseActivity activity;
	public FinishClickListener(BaseActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(final View view) {
		this.activity.finish();
	}
}

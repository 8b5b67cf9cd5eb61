package unnamed;

import android.view.View;

import cn.zhui.client2672211.BaseActivity;

/**
 * This behaves exactly like TabClickListener: it selects the fixed position with true.
 */
public final class TabClickListenerSecond implements View.OnClickListener {
	private BaseActivity activity;
	private int position;
	public TabClickListenerSecond(BaseActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}
	@Override
	public final void onClick(final View view) {
		this.activity.selectTab(this.position, true);
	}
}

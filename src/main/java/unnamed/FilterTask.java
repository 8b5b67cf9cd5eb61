package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.component.LayoutRelative;

/**
 * Opens a filtered list (type 232, "FilterType=N" in actionParam), such as the orders of one status.
 * Mode 0 starts BaseActivity with the action, 1 starts it for result 60234.
 */
public final class FilterTask extends AsyncTask {
	private Context context;
	private ActionItem action;
	private int mode;
	private InnerItem innerItem;

	public FilterTask(Context context, ActionItem action, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams params) {
		this.context = context;
		this.action = action;
		this.mode = mode;
		this.innerItem = innerItem;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		DialogUtil.openScreen(context, action, innerItem, mode, new Intent(context, BaseActivity.class));
	}
}

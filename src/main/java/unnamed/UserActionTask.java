package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.zhui.client2672211.component.LayoutRelative;

/** Opens the user's action (type 262) from the user centre: its form, loaded from the server as ActionLoadTask loads any. */
public final class UserActionTask {
	private final ActionLoadTask task;

	public UserActionTask(Context context, ActionItem action, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams params) {
		task = new ActionLoadTask(context, action, "", 0, mode, innerItem, container, params);
	}

	public void execute() {
		task.execute();
	}
}

package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.zhui.client2672211.component.LayoutRelative;

/** Opens the user's action (type 262) from the user centre, as FilterTask opens a filtered list. */
public final class UserActionTask extends FilterTask {
	public UserActionTask(Context context, ActionItem action, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams params) {
		super(context, action, mode, innerItem, container, params);
	}
}

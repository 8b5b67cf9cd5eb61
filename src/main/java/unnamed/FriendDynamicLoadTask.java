/*
 * Shows a loading dialog from construction and fetches the feed with actionParam in the
 * background. On the UI thread it dismisses the dialog, then reports a failure or shows the list
 * either in place or as a new screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.R;
import cn.zhui.client2672211.component.LayoutRelative;
import cn.zhui.client2672211.view.WeShopFriendDynamicView;

/**
 * Loads the friends' feed, then starts BaseActivity with it ("FriendDynamics"; mode 0, or 1 for
 * result 60234) or adds its view to the container (mode < 0).
 */
public final class FriendDynamicLoadTask extends AsyncTask {
	private final Context context;
	private final ActionItem item;
	private final int mode;
	private final InnerItem innerItem;
	private final LayoutRelative container;
	private final RelativeLayout.LayoutParams params;
	private final LoadingDialog progressDialog;

	public FriendDynamicLoadTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams params) {
		this.context = context;
		this.item = item;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.params = params;
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}

	@Override
	protected Object doInBackground(Object[] args) {
		try {
			// Any exception is printed and turned into null.
			return ApiClient.loadFriendDynamics(context, item.actionParam);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		progressDialog.dismiss();
		FriendDynamicList list = (FriendDynamicList) result;
		// Null covers both a failed request and a parse error, and is shown as the generic unknown
		// error with no result.
		if (list == null) {
			DialogUtil.showError((Activity) context, context.getString(R.string.unknown_error), null);
		} else if (!list.status.success) {
			DialogUtil.showError((Activity) context, list.status.message, list.status);
		} else if (mode < 0) {
			WeShopFriendDynamicView view = new WeShopFriendDynamicView(context);
			view.setLayoutParams(params);
			container.addView(view);
			view.setup((BaseActivity) context, item, list);
		} else {
			// The whole list travels as a Serializable extra under FriendDynamics; openScreen adds
			// the item and group, and starts nothing for a mode above 1.
			DialogUtil.openScreen(context, item, innerItem, mode, new Intent(context, BaseActivity.class).putExtra("FriendDynamics", list));
		}
	}
}

/*
 * Shows a loading dialog when built and fetches the order cart for the action's parameter on a
 * worker thread. On the UI thread it then reports an error or shows the cart, either embedded in a
 * container or as a new BaseActivity screen.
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
import cn.zhui.client2672211.view.WeShopOrderCartView;

/** Loads the order cart of the action's CartID and opens it (mode 0/1) or adds it to the container (mode < 0). */
public final class OrderCartLoadTask extends AsyncTask<Object, Object, OrderCartInfo> {
	private final Context context;
	private final ActionItem item;
	private final int mode;
	private final InnerItem innerItem;
	private final LayoutRelative container;
	private final RelativeLayout.LayoutParams params;
	private final LoadingDialog dialog;

	public OrderCartLoadTask(Context context, ActionItem item, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams params) {
		this.context = context;
		this.item = item;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.params = params;
		// The dialog appears as soon as the task is constructed, so the task must be created on
		// the UI thread.
		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	@Override
	protected OrderCartInfo doInBackground(Object... none) {
		try {
			return ApiClient.loadOrderCart(context, item.actionParam);
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(OrderCartInfo info) {
		dialog.dismiss();
		if (info == null) {
			// Here context is cast to Activity, and to BaseActivity when embedding, so it must be
			// one.
			DialogUtil.showError((Activity) context, context.getString(R.string.unknown_error), null);
		} else if (!info.status.success) {
			DialogUtil.showError((Activity) context, info.status.message, info.status);
		} else if (mode < 0) {
			WeShopOrderCartView view = new WeShopOrderCartView(context);
			view.setLayoutParams(params);
			container.addView(view);
			view.setCartInfo((BaseActivity) context, info);
		} else {
			DialogUtil.openScreen(context, item, innerItem, mode, new Intent(context, BaseActivity.class).putExtra("OrderCartInfo", info));
		}
	}
}

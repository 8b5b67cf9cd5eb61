/*
 * Loads the shopping cart list in the background behind a loading dialog. It then either opens a
 * new BaseActivity carrying the result and action details as extras or, for a negative launch
 * mode, embeds a cart view in the given container. The dialog is shown in the constructor and
 * dismissed after every outcome, so the task is built and run from the UI thread with an Activity
 * context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2672211.BaseActivity;
import unnamed.R;
import cn.zhui.client2672211.component.LayoutRelative;
import cn.zhui.client2672211.view.WeShopCartView;

// 购物车列表加载任务
public final class CartLoadTask extends AsyncTask {
	private Context context;	
	private ActionItem actionItem;
	/**
	 * 0 starts the activity, 1 starts it for a result with request code 60234, and a negative
	 * value embeds the view instead.
	 */
	private int launchMode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private Intent intent;
	private CartListResult cartResult;
	private LoadingDialog dialog;
	public CartLoadTask(Context context, ActionItem actionItem, int launchMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams params) {
		this.context = context;
		this.actionItem = actionItem;
		this.launchMode = launchMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = params;
		
		this.dialog = LoadingDialog.create(context);
		this.dialog.show();
	}
	@Override
	protected final Object doInBackground(final Object[] params) {
		return this.loadCart();
	}
	@Override
	protected final void onPostExecute(final Object result) {
		CartListResult cartResult = (CartListResult)result;
		if (cartResult != null) {
			if (cartResult.status.success) {
				if (this.launchMode >= 0) {
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("ShopCartListInfo", this.cartResult);
					this.intent.putExtra("ActionItem", this.actionItem);
					this.intent.putExtra("ZID", this.actionItem.zid);
					this.intent.putExtra("ActionID", this.actionItem.actionId);
					this.intent.putExtra("SourceID", this.actionItem.sourceId);
					this.intent.putExtra("ActionParam", this.actionItem.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					// setFlags replaces any flags already on the intent, leaving only no-history.
					if (!this.actionItem.keepHistory)
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					if (this.launchMode == 0)
						this.context.startActivity(this.intent);
					else if (this.launchMode == 1)
						((Activity)this.context).startActivityForResult(this.intent, 60234);
				} else {
					WeShopCartView cartView = new WeShopCartView(this.context);
					cartView.setLayoutParams(this.layoutParams);
					// The embedded path casts the context to BaseActivity, so it must be one.
					cartView.setCartInfo((BaseActivity)this.context, this.cartResult);
					this.container.addView(cartView);
				}
			} else
				DialogUtil.showError((Activity)this.context, cartResult.status.message, cartResult.status);
		} else
			DialogUtil.showError((Activity)this.context, this.context.getString(R.string.unknown_error), null);
		this.dialog.dismiss();
		super.onPostExecute(result);
	}
	private CartListResult loadCart() {
		try {
			this.cartResult = ApiClient.loadCartList(this.context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this.cartResult;
	}
}

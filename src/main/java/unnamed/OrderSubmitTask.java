/*
 * Requests the order confirmation for the action's item parameters behind a loading dialog. It
 * then either opens a BaseActivity carrying the order result and action details as extras or, for
 * a negative launch mode, adds an order submit view to the container. The request URL is built by
 * hand from the server address, a fixed path and the query pieces. The dialog is shown at
 * construction and dismissed on every outcome, so the task is built and run on the UI thread.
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
import cn.zhui.client2672211.view.WeShopOrderSubmitView;

// 订单确认加载任务
public final class OrderSubmitTask extends AsyncTask {
	private Context context;	
	private ActionItem actionItem;
	/**
	 * 0 starts the activity, 1 starts it for a result with request code 60234, and a negative
	 * value embeds the view.
	 */
	private int launchMode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private Intent intent;
	private OrderResult orderResult;
	private LoadingDialog dialog;
	public OrderSubmitTask(Context context, ActionItem actionItem, int launchMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams params) {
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
		return this.loadOrder();
	}
	@Override
	protected final void onPostExecute(final Object result) {
		OrderResult orderResult = (OrderResult)result;
		if (orderResult != null) {
			if (orderResult.status.success) {
				if (this.launchMode >= 0) {
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("WsOrderInfo", this.orderResult);
					this.intent.putExtra("ActionItem", this.actionItem);
					this.intent.putExtra("ZID", this.actionItem.zid);
					this.intent.putExtra("ActionID", this.actionItem.actionId);
					this.intent.putExtra("SourceID", this.actionItem.sourceId);
					this.intent.putExtra("ActionParam", this.actionItem.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					// setFlags replaces all existing intent flags, so with keepHistory false the
					// only flag left is no-history.
					if (!this.actionItem.keepHistory)
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					if (this.launchMode == 0)
						this.context.startActivity(this.intent);
					else if (this.launchMode == 1)
						((Activity)this.context).startActivityForResult(this.intent, 60234);
				} else {
					WeShopOrderSubmitView orderSubmitView = new WeShopOrderSubmitView(this.context);
					orderSubmitView.setLayoutParams(this.layoutParams);
					orderSubmitView.setOrderInfo((BaseActivity)this.context, this.orderResult);
					this.container.addView(orderSubmitView);
				}
			} else
				DialogUtil.showError((Activity)this.context, orderResult.status.message, orderResult.status);
		} else
			DialogUtil.showError((Activity)this.context, this.context.getString(R.string.unknown_error), null);
		this.dialog.dismiss();
		super.onPostExecute(result);
	}
	private OrderResult loadOrder() {
		try {
			// actionParam ("&itemId=1&num=1") follows the '?' that opens the query string. The
			// session parameters come last.
			String url = UrlConfig.getServerUrl(this.context, "") + "/weshop/order/WsOrderConfirm." + UrlConfig.extension + "?" + this.actionItem.actionParam + UrlConfig.getCommonParams(this.context);
			// The response is wrapped directly in OrderResult; any exception from the request or
			// parsing is only logged and leaves the result null, which shows the unknown-error
			// dialog.
			this.orderResult = new OrderResult(HttpClient.request(this.context, url, 0, true, false));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this.orderResult;
	}
}

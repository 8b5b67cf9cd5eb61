/*
 * Fetches the shopping cart count in the background, stores it in the application-wide cart count
 * and then either shows it on a badge view or refreshes an adapter. Failures end in an error
 * dialog, so the context has to be an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2672211.MyApplication;
import unnamed.R;

// 购物车数量加载任务
public final class CartCountTask extends AsyncTask {
	private Context context;
	private CartCountResult countResult;
	private TextView countView;
	private BaseAdapter adapter;
	public CartCountTask(Context context, TextView countView, BaseAdapter adapter) {
		this.context = context;
		this.countView = countView;
		this.adapter = adapter;
	}
	@Override
	protected final Object doInBackground(final Object[] params) {
		return this.loadCount();
	}
	@Override
	protected final void onPostExecute(final Object result) {
		CartCountResult countResult = (CartCountResult)result;
		if (countResult != null) {
			if (countResult.status.success) {
				MyApplication.cartCount = this.countResult.count;
				// The badge is touched only when no adapter was given; with an adapter, only the
				// adapter is notified. A count of 3 shows "3", and a count of 0 hides the badge.
				if (this.countView != null && this.adapter == null) {
					if (this.countResult.count > 0) {
						this.countView.setVisibility(View.VISIBLE);
						this.countView.setText("" + this.countResult.count);
					} else {
						this.countView.setVisibility(View.GONE);
					}
				}
				if (this.adapter != null) {
					this.adapter.notifyDataSetChanged();
				}
			} else
				DialogUtil.showError((Activity)this.context, countResult.status.message, countResult.status);
		} else
			DialogUtil.showError((Activity)this.context, this.context.getString(R.string.unknown_error), null);
		super.onPostExecute(result);
	}
	private CartCountResult loadCount() {
		try {
			String url = UrlConfig.getServerUrl(this.context, "") + "/weshop/order/WsShopCartListSimple." + UrlConfig.extension + "?" + UrlConfig.getCommonParams(this.context);
			this.countResult = new CartCountResult(HttpClient.request(this.context, url, 0, true, false));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this.countResult;
	}
}

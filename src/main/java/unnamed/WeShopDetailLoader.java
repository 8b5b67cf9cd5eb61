package unnamed;

import android.os.AsyncTask;
import android.os.Build;

import cn.zhui.client2672211.MyApplication;
import cn.zhui.client2672211.view.WeShopDetailPageView;

/**
 * Starts background fetches of the cart count and the login state when the detail page loads.
 */
public final class WeShopDetailLoader implements ModuleRefreshCallback {
	private WeShopDetailPageView detailView;
	private DetailPageParams params;

	public WeShopDetailLoader(WeShopDetailPageView paramWeShopDetailPageView, DetailPageParams paramParams)
	{
		this.detailView = paramWeShopDetailPageView;
		this.params = paramParams;
	}

	@Override
	public final void onRefresh()
	{
		// 获取购物车数量
		if ((WeShopDetailPageView.getCartCountView(this.detailView) != null) && (this.params.config.cartEnabled))
		{
			// Only when the page has a cart count view and the cart is enabled in its config.
			WeShopDetailPageView.setCartCountTask(this.detailView, new CartCountTask(WeShopDetailPageView.getActivity(this.detailView), WeShopDetailPageView.getCartCountView(this.detailView), null));
			// From API 11 a plain execute runs tasks one at a time on a shared executor. Each task
			// therefore goes to the shared thread pool, so it runs alongside others without a pool of
			// its own that would outlive it.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				WeShopDetailPageView.getCartCountTask(this.detailView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			else
				WeShopDetailPageView.getCartCountTask(this.detailView).execute();
		}

		// 获取登录是否
		if (!MyApplication.loggedIn)
		{
			// The login check runs only while not logged in.
			WeShopDetailPageView.setLoginCheckTask(this.detailView, new LoginCheckTask(WeShopDetailPageView.getActivity(this.detailView)));
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				WeShopDetailPageView.getLoginCheckTask(this.detailView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			else
				WeShopDetailPageView.getLoginCheckTask(this.detailView).execute();
		}
	}
}

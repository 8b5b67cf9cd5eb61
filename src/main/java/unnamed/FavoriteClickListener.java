/*
 * Handles the favourite toggle on the detail page: once the login check passes, it shows the
 * page's progress dialog and runs FavoriteRequestRunnable on a new thread, which later dismisses
 * it.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import cn.zhui.client2672211.view.WeShopDetailPageView;

public final class FavoriteClickListener implements View.OnClickListener {
	final WeShopDetailPageView pageView;

	public FavoriteClickListener(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void onClick(View view) {
		if (DensityUtil.checkLogin((Context) WeShopDetailPageView.getActivity(this.pageView))) {
			WeShopDetailPageView.getProgressDialog(this.pageView).show();
			new Thread(new FavoriteRequestRunnable(this)).start();
		}
	}
}

/*
 * Returns from the finish page to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2672211.main;
import cn.zhui.client2672211.view.WeShopFinishView;

public final class HomeButtonClickListener implements View.OnClickListener {
	private WeShopFinishView pageView;

	public HomeButtonClickListener(WeShopFinishView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void onClick(View view) {
		Intent mainIntent = new Intent(WeShopFinishView.getHostActivity(this.pageView), main.class);
		// CLEAR_TOP together with SINGLE_TOP closes every activity above an existing main activity
		// and reuses it instead of creating a new one.
		mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		WeShopFinishView.getHostActivity(this.pageView).startActivity(mainIntent);
	}
}

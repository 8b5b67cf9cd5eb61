/*
 * Passes on the outcome of a screen started with request 60234. Result 10000 is forwarded with its
 * data and this activity finishes. Result 10001 finishes it without setting a result. All other
 * results are ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2672211.view.WeShopSelectCityView;

public final class SelectCityActivityResultListener implements
		ActivityResultListener {

	private WeShopSelectCityView activity;

	public SelectCityActivityResultListener(WeShopSelectCityView activity) {
		this.activity = activity;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60234
				&& resultCode == 10000) { 
			WeShopSelectCityView.getActivity(activity).setResult(10000, data);
			WeShopSelectCityView.getActivity(activity).finish();
		} else if (requestCode == 60234
				&& resultCode == 10001) {
			WeShopSelectCityView.getActivity(activity).finish();
		}
	}

}

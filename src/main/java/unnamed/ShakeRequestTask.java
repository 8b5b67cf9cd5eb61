/*
 * Requests a shake result in the background: it marks the view as loading, fetches a list page
 * from the view's request URL and, on success, stores the first commodity and posts the view's
 * show-result task to the UI handler.
 */
package unnamed;

import cn.zhui.client2672211.view.CShakeView;

public final class ShakeRequestTask implements Runnable {
	private CShakeView shakeView;

	public ShakeRequestTask(CShakeView shakeView) {
		this.shakeView = shakeView;
	}

	@Override
	public final void run() {
		try {
			CShakeView.setLoading(shakeView, true);
			CShakeView.setShakeResult(shakeView, ApiClient.loadListPage(
					CShakeView.getActivity(shakeView), CShakeView.getRequestUrl(shakeView), "",
					0, CShakeView.getImageSize(shakeView), false));
			if (CShakeView.getShakeResult(shakeView).status.success) {
				CShakeView.setShakeItem(shakeView, (CommodityItem) CShakeView.getShakeResult(shakeView)
						.commodities.get(0));
				CShakeView.getUiHandler(shakeView).post(CShakeView.getShowResultTask(shakeView));
			} else {
				// Both a failed status and any exception end in onShakeFailed, which is called on
				// this background thread.
				shakeView.onShakeFailed();
			}
		} catch (Exception e) {
			e.printStackTrace();
			shakeView.onShakeFailed();
		}
	}
}

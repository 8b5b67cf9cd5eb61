package unnamed;

import cn.zhui.client2672211.view.WeShopDetailPageView;

// Moves the picture gallery back and forth every three seconds
public final class AutoScrollRunnable implements Runnable {
	private WeShopDetailPageView pageView;

	public AutoScrollRunnable(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void run() {
		// Each pass sleeps three seconds and then moves one step; an interrupt (the page closing)
		// ends the loop.
		while (true) {
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				return;
			}
			// n is the position before this move. The direction flips once n is already at an end:
			// 0 when going back, the last picture index when going forward.
			int n = WeShopDetailPageView.getGallery(this.pageView).getSelectedItemPosition();
			WeShopDetailPageView.setUserScrolled(this.pageView, false);
			if (WeShopDetailPageView.isScrollingBack(this.pageView)) {
				WeShopDetailPageView.getGallery(this.pageView).moveToPrevious();
				if (n > 0)
					continue;
				WeShopDetailPageView.setScrollingBack(this.pageView, !WeShopDetailPageView.isScrollingBack(this.pageView));
				continue;
			}
			WeShopDetailPageView.getGallery(this.pageView).moveToNext();
			if (n < WeShopDetailPageView.getDetail(this.pageView).item.pictureUrls.size() - 1)
				continue;
			WeShopDetailPageView.setScrollingBack(this.pageView, !WeShopDetailPageView.isScrollingBack(this.pageView));
		}
	}
}

/*
 * Scroll callback for the order list that starts loading the next page on a background thread when
 * the end of the list comes into view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.WeShopMyOrderView;

public final class MyOrderScrollListener implements ScrollListener {

    private WeShopMyOrderView orderView;

    public MyOrderScrollListener(WeShopMyOrderView orderView) {
        super();
        this.orderView = orderView;
    }

    // loads the next page once the list is scrolled to its end
    @Override
	public final void onScroll(int firstVisible, int visibleCount, int totalCount) {
        // Fires only when the list is longer than the screen and its last row is visible, and not
        // twice for the same first position. With 20 rows, 8 visible and first 12, 12 + 8 = 20
        // triggers once, and the stored index then blocks repeats.
        if (visibleCount < totalCount && (firstVisible + visibleCount == totalCount && firstVisible != WeShopMyOrderView.getLastVisibleIndex(this.orderView))) {
            WeShopMyOrderView.setLastVisibleIndex(this.orderView, firstVisible);
            // The page and loading checks stop requests past the last page and while a load is
            // already running.
            if (WeShopMyOrderView.getPage(this.orderView) < WeShopMyOrderView.getPageCount(this.orderView) && WeShopMyOrderView.isLoading( this.orderView) == false) {
                WeShopMyOrderView.beginLoadMore(this.orderView);
                WeShopMyOrderView.getLoadingFooter(this.orderView).setVisibility(View.VISIBLE);
                new Thread(WeShopMyOrderView.getLoadTask(this.orderView)).start();
            }
        }

    }
}

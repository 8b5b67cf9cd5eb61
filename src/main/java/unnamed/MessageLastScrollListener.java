/*
 * Starts loading the next page of latest messages when the list is scrolled to its last row.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.WeShopMessageLastListView;

public final class MessageLastScrollListener
  implements ScrollListener
{
  private WeShopMessageLastListView view;

  public MessageLastScrollListener(WeShopMessageLastListView paramWeShopMessageLastListView)
  {
    this.view = paramWeShopMessageLastListView;
  }

  @Override
  public final void onScroll(int first, int visible, int total)
  {
    // Load the next page once the last row becomes visible
    if ((visible < total) && (first + visible == total) && (WeShopMessageLastListView.getCurrentPage(this.view) < WeShopMessageLastListView.getPageCount(this.view)) && (!WeShopMessageLastListView.isLoading(this.view)))
    {
      // The page is advanced before the task starts because the task reads the current page when
      // it builds its request.
      WeShopMessageLastListView.advancePage(this.view);
      WeShopMessageLastListView.getFooterView(this.view).setVisibility(View.VISIBLE);
      new Thread(WeShopMessageLastListView.getLoadTask(this.view)).start();
    }
  }
}

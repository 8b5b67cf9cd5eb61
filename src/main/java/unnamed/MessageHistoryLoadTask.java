package unnamed;

import cn.zhui.client2672211.view.WeShopMessageHistroyListView;

public final class MessageHistoryLoadTask
  implements Runnable
{
  final WeShopMessageHistroyListView listView;

  public MessageHistoryLoadTask(WeShopMessageHistroyListView paramWeShopMessageHistroyListView)
  {
    this.listView = paramWeShopMessageHistroyListView;
  }

  /**
   * Runs on a separate thread. Failure messages and exceptions are posted through the view's
   * handler for display.
   */
  @Override
  public final void run()
  {
    // Set before the request so the adapter leaves its load-more row unchanged while this runs.
    // The failure and exception paths clear it and step the page back, so the load-more row asks
    // for the same page again.
    WeShopMessageHistroyListView.setLoading(this.listView, true);
    try
    {
      WeShopMessageHistroyListView.setHistoryResult(this.listView, ApiClient.loadMessageHistory(WeShopMessageHistroyListView.getHostActivity(this.listView), WeShopMessageHistroyListView.getActionItem(this.listView).actionParam, 10, WeShopMessageHistroyListView.getCurrentPage(this.listView)));
      if (!WeShopMessageHistroyListView.getHistoryResult(this.listView).status.success)
      {
        WeShopMessageHistroyListView.setLoading(this.listView, false);
        WeShopMessageHistroyListView.setCurrentPage(this.listView, WeShopMessageHistroyListView.getCurrentPage(this.listView) - 1);
        WeShopMessageHistroyListView.getHandler(this.listView).post(new MessageHistoryUpdateRunnable(this));
        return;
      }
      WeShopMessageHistroyListView.onHistoryLoaded(this.listView);
      return;
    }
    catch (Exception localException)
    {
      WeShopMessageHistroyListView.setLoading(this.listView, false);
      WeShopMessageHistroyListView.setCurrentPage(this.listView, WeShopMessageHistroyListView.getCurrentPage(this.listView) - 1);
      WeShopMessageHistroyListView.getHandler(this.listView).post(new MessageHistoryErrorRunnable(this, localException));
    }
  }
}

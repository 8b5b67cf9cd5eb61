/*
 * Posted to the handler when the history request returned a failed status. It shows that status
 * message through showError on the host activity.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopMessageHistroyListView;

 final class MessageHistoryUpdateRunnable
  implements Runnable
{
  private MessageHistoryLoadTask loader;

   MessageHistoryUpdateRunnable(MessageHistoryLoadTask paramMessageHistoryLoadTask)
  {
    this.loader = paramMessageHistoryLoadTask;
  }

  @Override
  public final void run()
  {
    WeShopMessageHistroyListView.showError(this.loader.listView, WeShopMessageHistroyListView.getHostActivity(this.loader.listView), WeShopMessageHistroyListView.getHistoryResult(this.loader.listView).status.message);
  }
}

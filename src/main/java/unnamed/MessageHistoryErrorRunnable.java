/*
 * Posted to the list view's handler after a history load threw. It shows the exception's message
 * through showError on the host activity, and that message may be null for exceptions created
 * without one.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopMessageHistroyListView;

 final class MessageHistoryErrorRunnable
  implements Runnable
{
  private MessageHistoryLoadTask loader;
  private Exception error;

   MessageHistoryErrorRunnable(MessageHistoryLoadTask paramMessageHistoryLoadTask, Exception paramException)
  {
    this.loader = paramMessageHistoryLoadTask;
    this.error = paramException;
  }

  @Override
  public final void run()
  {
    WeShopMessageHistroyListView.showError(this.loader.listView, WeShopMessageHistroyListView.getHostActivity(this.loader.listView), this.error.getMessage());
  }
}

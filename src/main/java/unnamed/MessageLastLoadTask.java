/*
 * Runs off the UI thread to fetch one page of 20 latest messages for the view's current page and
 * stores the result on the view. On success it passes control to onLastLoaded. On a failed status
 * or an exception it clears the loading flag and posts a runnable to the view's handler, which
 * hides the footer and shows the error.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopMessageLastListView;

public final class MessageLastLoadTask
  implements Runnable
{
  final WeShopMessageLastListView view;

  public MessageLastLoadTask(WeShopMessageLastListView paramWeShopMessageLastListView)
  {
    this.view = paramWeShopMessageLastListView;
  }

  @Override
  public final void run()
  {
    // Set first so the scroll listener won't start a second load while this one runs. The
    // failure and exception paths clear it.
    WeShopMessageLastListView.setLoading(this.view, true);
    try
    {
      WeShopMessageLastListView.setLastResult(this.view, ApiClient.loadLastMessages(WeShopMessageLastListView.getHostActivity(this.view), 20, WeShopMessageLastListView.getCurrentPage(this.view)));
      if (!WeShopMessageLastListView.getLastResult(this.view).status.success)
      {
        // The flag is cleared before the error is posted, so the scroll listener can start another
        // load later.
        WeShopMessageLastListView.setLoading(this.view, false);
        WeShopMessageLastListView.getHandler(this.view).post(new MessageLastUpdateRunnable(this));
        return;
      }
      WeShopMessageLastListView.onLastLoaded(this.view);
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      WeShopMessageLastListView.setLoading(this.view, false);
      WeShopMessageLastListView.getHandler(this.view).post(new MessageLastErrorRunnable(this, localException));
    }
  }
}

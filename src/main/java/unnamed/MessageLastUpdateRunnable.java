package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.WeShopMessageLastListView;

 /**
  * Posted when the server answered with a failed status. Hides the loading footer and shows that
  * message through showError on the host.
  */
 final class MessageLastUpdateRunnable
  implements Runnable
{
  private MessageLastLoadTask loader;

   MessageLastUpdateRunnable(MessageLastLoadTask paramMessageLastLoadTask)
  {
    this.loader = paramMessageLastLoadTask;
  }

  @Override
  public final void run()
  {
    WeShopMessageLastListView.getFooterView(this.loader.view).setVisibility(View.GONE);
    WeShopMessageLastListView.showError(this.loader.view, WeShopMessageLastListView.getHostActivity(this.loader.view), WeShopMessageLastListView.getLastResult(this.loader.view).status.message);
  }
}

package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.WeShopMessageLastListView;

 /**
  * Posted when loading threw. Hides the loading footer and passes the exception's message, which
  * may be null, to showError.
  */
 final class MessageLastErrorRunnable
  implements Runnable
{
  private MessageLastLoadTask loader;
  private Exception error;

   MessageLastErrorRunnable(MessageLastLoadTask paramMessageLastLoadTask, Exception paramException)
  {
    this.loader = paramMessageLastLoadTask;
    this.error = paramException;
  }

  @Override
  public final void run()
  {
    WeShopMessageLastListView.getFooterView(this.loader.view).setVisibility(View.GONE);
    WeShopMessageLastListView.showError(this.loader.view, WeShopMessageLastListView.getHostActivity(this.loader.view), this.error.getMessage());
  }
}

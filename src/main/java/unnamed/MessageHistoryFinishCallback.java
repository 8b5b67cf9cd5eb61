/*
 * When finishing is requested, sets result code 60235 on the host activity.
 * MessageLastActivityResultListener responds to that code by reloading its list from page 1.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopMessageHistroyListView;

public final class MessageHistoryFinishCallback
  implements FinishCallback
{
  private WeShopMessageHistroyListView activity;

  public MessageHistoryFinishCallback(WeShopMessageHistroyListView paramWeShopMessageHistroyListView)
  {
    this.activity = paramWeShopMessageHistroyListView;
  }

  @Override
  public final void onFinishRequested()
  {
    WeShopMessageHistroyListView.getHostActivity(this.activity).setResult(60235);
  }
}

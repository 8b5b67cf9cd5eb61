/*
 * Sets result code 60235 on the host activity when the reported index is 4, which is the code
 * MessageLastActivityResultListener reloads on. Any other index is ignored.
 */
package unnamed;

import cn.zhui.client2672211.view.WeShopMessageHistroyListView;

public final class MessageHistoryResultCallback
  implements IndexCallback
{
  private WeShopMessageHistroyListView activity;

  public MessageHistoryResultCallback(WeShopMessageHistroyListView paramWeShopMessageHistroyListView)
  {
    this.activity = paramWeShopMessageHistroyListView;
  }

  @Override
  public final void onIndexChanged(int index)
  {
    if (index == 4)
      WeShopMessageHistroyListView.getHostActivity(this.activity).setResult(60235);
  }
}

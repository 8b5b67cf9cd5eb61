/*
 * Click handler with an empty body. The list view passed to the constructor is not stored.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.WeShopMessageHistroyListView;

public final class MessageHistoryNoopClickListener
  implements View.OnClickListener
{
  public MessageHistoryNoopClickListener(WeShopMessageHistroyListView paramWeShopMessageHistroyListView)
  {
  }

  @Override
  public final void onClick(View paramView)
  {
  }
}

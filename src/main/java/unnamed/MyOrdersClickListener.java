/*
 * Builds an action of type 232 with the parameter FilterType=0 and runs a FilterTask for it from
 * the host activity, passing mode 1 and null for the remaining arguments.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.WeShopFinishView;

public final class MyOrdersClickListener
  implements View.OnClickListener
{
  private WeShopFinishView finishView;

  public MyOrdersClickListener(WeShopFinishView paramWeShopFinishView)
  {
    this.finishView = paramWeShopFinishView;
  }

  @Override
  public final void onClick(View paramView)
  {
    ActionItem localActionItem = new ActionItem();
    localActionItem.type = 232;
    localActionItem.actionParam = "FilterType=0";
    new FilterTask(WeShopFinishView.getHostActivity(this.finishView), localActionItem, 1, null, null, null).execute();
  }
}

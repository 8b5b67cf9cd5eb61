/*
 * When the loaded icon is tapped, runs the task's first action item through
 * DialogUtil.handleAction. It then removes the pending hide runnable from the activity's handler
 * and hides the hint view at once. With an empty item list, the tap does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.HtmlModeActivity;

final class IconClickListener
  implements View.OnClickListener
{
  private IconLoadTask task;

  IconClickListener(IconLoadTask paramIconLoadTask)
  {
    this.task = paramIconLoadTask;
  }

  public final void onClick(View paramView)
  {
    if (this.task.items.size() > 0)
    {
      DialogUtil.handleAction(this.task.activity, (ActionItem)this.task.items.get(0), null);
      this.task.activity.handler.removeCallbacks(HtmlModeActivity.getHideRunnable(this.task.activity));
      HtmlModeActivity.getHintView(this.task.activity).setVisibility(View.GONE);
    }
  }
}

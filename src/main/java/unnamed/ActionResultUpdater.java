/*
 * Posted to an ActionView's handler after a load returns a failed status. It shows that status in
 * the view and marks loading as finished.
 */
package unnamed;

import cn.zhui.client2672211.view.ActionView;

final class ActionResultUpdater
  implements Runnable
{
  private ActionRunnable runnable;
  private ActionResult result;

  ActionResultUpdater(ActionRunnable paramActionRunnable, ActionResult paramActionResult)
  {
    runnable = paramActionRunnable;
    result = paramActionResult;
  }

  @Override
  public final void run()
  {
    runnable.actionView.showResult(result);
    ActionView.setLoadFinished(runnable.actionView, Boolean.valueOf(true));
  }
}

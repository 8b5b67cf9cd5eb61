/*
 * Handles a tap in a dialog list built from an action result. An index inside the result's actions
 * runs that action. The index just past them reloads when retry is allowed. The last label
 * finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2672211.view.ActionView;

public final class ActionItemClickListener
  implements DialogInterface.OnClickListener
{
  private ActionView view;
  private ActionResult result;
  private CharSequence[] labels;

  public ActionItemClickListener(ActionView paramActionView, ActionResult paramActionResult, CharSequence[] paramArrayOfCharSequence)
  {
    view = paramActionView;
    result = paramActionResult;
    labels = paramArrayOfCharSequence;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    if (which < result.actions.size())
    {
      DialogUtil.handleAction(ActionView.getActivity(view), (ActionItem)result.actions.get(which), null);
    }
    else if ((which == result.actions.size()) && (!result.retryDisabled))
    {
      // The view's loading dialog is shown before the load thread starts, so it is visible while
      // the request runs.
      ActionView.getLoadingDialog(view).show();
      new Thread(ActionView.getLoadRunnable(view)).start();
    }
    else if (which == labels.length - 1)
    {
      ActionView.getActivity(view).finish();
    }
  }
}

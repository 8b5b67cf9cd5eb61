/*
 * Runs on a worker thread to load the ActionView's action through ApiClient, store the response on
 * the view and close the loading dialog. On success the response is rendered and loading is marked
 * finished. A failed status is posted to the view's handler as an ActionResultUpdater, and an
 * exception as an ErrorDialogTask.
 */
package unnamed;

import cn.zhui.client2672211.view.ActionView;

public final class ActionRunnable
  implements Runnable
{
  final ActionView actionView;

  public ActionRunnable(ActionView paramActionView)
  {
    actionView = paramActionView;
  }

  @Override
  public final void run()
  {
    try
    {
      ActionView.setResponse(actionView, 
        ApiClient.loadAction(ActionView.getActivity(actionView), ActionView.getActionItem(actionView).zid, 
        ActionView.getActionItem(actionView).actionId, ActionView.getActionItem(actionView).sourceId, 
        ActionView.getActionItem(actionView).actionParam, ActionView.getActionItem(actionView), 
        false));
      ActionView.getLoadingDialog(actionView).dismiss();
      if (ActionView.getResponse(actionView).status.success)
      {
        ActionView.renderResponse(actionView);
        ActionView.setLoadFinished(actionView, Boolean.valueOf(true));
      }
      else
      {
        ActionResult localActionResult = ActionView.getResponse(actionView).status;
        actionView.handler.post(new ActionResultUpdater(this, localActionResult));
      }
    }
    catch (Exception localException)
    {
      // The dialog is dismissed here too, because the exception may come before the dismiss above
      // is reached.
      ActionView.getLoadingDialog(actionView).dismiss();
      actionView.handler.post(new ErrorDialogTask(this, localException));
    }
  }
}

/*
 * Close button of the error dialog built by ErrorDialogTask: it finishes the activity that hosts
 * the task's ActionView.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2672211.view.ActionView;

final class FinishOnClickListener
  implements DialogInterface.OnClickListener
{
  private ErrorDialogTask task;

  FinishOnClickListener(ErrorDialogTask paramErrorDialogTask)
  {
    task = paramErrorDialogTask;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    ActionView.getActivity(task.runnable.actionView).finish();
  }
}

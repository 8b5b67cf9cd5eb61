/*
 * Retry button of the error dialog built by ErrorDialogTask. It shows the ActionView's loading
 * dialog again and reruns the view's load runnable on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2672211.view.ActionView;

final class RetryOnClickListener
  implements DialogInterface.OnClickListener
{
  private ErrorDialogTask task;

  RetryOnClickListener(ErrorDialogTask paramErrorDialogTask)
  {
    task = paramErrorDialogTask;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    ActionView.getLoadingDialog(task.runnable.actionView).show();
    new Thread(ActionView.getLoadRunnable(task.runnable.actionView)).start();
  }
}

/*
 * Posted to an ActionView's handler after a load throws. It shows an error dialog with the
 * exception message, where retry starts the load again and close finishes the activity. It then
 * marks loading as finished.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2672211.view.ActionView;

final class ErrorDialogTask
  implements Runnable
{
  final ActionRunnable runnable;
  private Exception exception;

  ErrorDialogTask(ActionRunnable paramActionRunnable, Exception paramException)
  {
    runnable = paramActionRunnable;
    exception = paramException;
  }

  @Override
  public final void run()
  {
    try
    {
      new AlertDialog.Builder(ActionView.getActivity(runnable.actionView)).setIcon(R.drawable.global_error).setTitle(R.string.global_error).setMessage(exception.getMessage()).setPositiveButton(R.string.global_retry, new RetryOnClickListener(this)).setNegativeButton(R.string.close, new FinishOnClickListener(this)).show();
      ActionView.setLoadFinished(runnable.actionView, Boolean.valueOf(true));
    }
    catch (Exception localException)
    {
    }
  }
}

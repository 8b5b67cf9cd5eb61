package unnamed;

import cn.zhui.client2672211.view.WeShopEvaluationView;

/**
 * Marks the entry at the task's position as failed, with no progress, then asks the adapter
 * to redraw.
 */
final class EvaluationRefreshTask
  implements Runnable
{
  private UploadPicTask task;

  EvaluationRefreshTask(UploadPicTask paramUploadPicTask)
  {
    this.task = paramUploadPicTask;
  }

  @Override
  public final void run()
  {
    WeShopEvaluationView.getPicAdapter(this.task.owner).getEntry(this.task.position).progress = 0;
    WeShopEvaluationView.getPicAdapter(this.task.owner).getEntry(this.task.position).state = 1;
    WeShopEvaluationView.getPicAdapter(this.task.owner).notifyDataSetChanged();
  }
}

/*
 * Closes the image viewer by finishing the activity passed to the constructor when the attached
 * view is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.ImageViewerActivity;

public final class CloseClickListener
  implements View.OnClickListener
{
  private ImageViewerActivity activity;

  public CloseClickListener(ImageViewerActivity paramImageViewerActivity)
  {
    this.activity = paramImageViewerActivity;
  }

  public final void onClick(View paramView)
  {
    this.activity.finish();
  }
}

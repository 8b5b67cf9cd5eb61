/*
 * Click listener that hides the image viewer's controls by calling hide on the controller field of
 * the ImageViewerActivity it was built with.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.ImageViewerActivity;

/**
 * Hides the image viewer's controls.
 */
public final class ViewerHideClickListener
  implements View.OnClickListener
{
  private ImageViewerActivity activity;

  public ViewerHideClickListener(ImageViewerActivity paramImageViewerActivity)
  {
    this.activity = paramImageViewerActivity;
  }

  public final void onClick(View paramView)
  {
    this.activity.controller.hide();
  }
}

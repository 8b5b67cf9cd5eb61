/*
 * Shows the image viewer's controller on every touch event. It returns false, leaving the event to
 * the view's normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2672211.ImageViewerActivity;

public final class ViewerTouchListener
  implements View.OnTouchListener
{
  private ImageViewerActivity activity;

  public ViewerTouchListener(ImageViewerActivity paramImageViewerActivity)
  {
    this.activity = paramImageViewerActivity;
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    this.activity.controller.show();
    return false;
  }
}

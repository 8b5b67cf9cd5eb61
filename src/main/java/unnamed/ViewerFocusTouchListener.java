/*
 * On each touch it shows the viewer's controller. On down or up it also gives the touched view
 * focus if it lacks it. It returns false, so the view's own touch handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2672211.ImageViewerActivity;

public final class ViewerFocusTouchListener
  implements View.OnTouchListener
{
  private ImageViewerActivity activity;

  public ViewerFocusTouchListener(ImageViewerActivity paramImageViewerActivity)
  {
    this.activity = paramImageViewerActivity;
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    this.activity.controller.show();
    switch(paramMotionEvent.getAction()){
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_UP:
      if (!paramView.hasFocus())
        paramView.requestFocus();
        break;
    }
    return false;
  }
}

/*
 * On any touch in HTML mode, when the settings flag is on and the top bar is showing, it swaps the
 * top bar for the drag view and bottom bar. It also gives the touched view focus on down or up. It
 * returns false, so the view still handles the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2672211.HtmlModeActivity;

final class HtmlTouchListener
  implements View.OnTouchListener
{
  private HtmlModeHolder owner;

  HtmlTouchListener(HtmlModeHolder paramHtmlModeHolder)
  {
    this.owner = paramHtmlModeHolder;
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    // Nothing changes unless settings.enabled is set.
    if ((this.owner.host.activity.settings.enabled) && (HtmlModeActivity.getTopBar(this.owner.host.activity).getVisibility() == View.VISIBLE))
    {
      HtmlModeActivity.getTopBar(this.owner.host.activity).setVisibility(View.GONE);
      HtmlModeActivity.getDragView(this.owner.host.activity).setVisibility(View.VISIBLE);
      HtmlModeActivity.getBottomBar(this.owner.host.activity).setVisibility(View.VISIBLE);
    }
    switch(paramMotionEvent.getAction()){
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_UP:
      // Focus is requested only when the view does not already have it.
      if (!paramView.hasFocus())
        paramView.requestFocus();
        break;
    }
    return false;
  }
}

/*
 * Lets the user drag a view up and down in HTML mode, and treats a touch without a drag as a tap
 * that brings the top bar back. Gesture state is kept through static accessors on
 * HtmlModeActivity: last raw Y, a dragged flag and a touch-down flag. DOWN must reset this state
 * before MOVE uses it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2672211.HtmlModeActivity;

final class HtmlDragTouchListener
  implements View.OnTouchListener
{
  private HtmlModeHolder owner;

  HtmlDragTouchListener(HtmlModeHolder paramHtmlModeHolder)
  {
    this.owner = paramHtmlModeHolder;
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    switch(paramMotionEvent.getAction()){
      case MotionEvent.ACTION_DOWN:
        // Raw Y is in screen coordinates, so it does not shift when the view itself moves under
        // the finger.
        HtmlModeActivity.setLastTouchY(this.owner.host.activity, (int)paramMotionEvent.getRawY());
        // Each gesture starts as a tap until a MOVE passes the threshold.
        HtmlModeActivity.setDragged(this.owner.host.activity, false);
        HtmlModeActivity.setTouchDown(this.owner.host.activity, true);
        break;
     case MotionEvent.ACTION_UP:
        // Restores the top bar and hides the drag view and bottom bar.
        if ((!HtmlModeActivity.isDragged(this.owner.host.activity)) && (HtmlModeActivity.getTopBar(this.owner.host.activity).getVisibility() != View.VISIBLE))
        {
          HtmlModeActivity.getTopBar(this.owner.host.activity).setVisibility(View.VISIBLE);
          HtmlModeActivity.getDragView(this.owner.host.activity).setVisibility(View.GONE);
          HtmlModeActivity.getBottomBar(this.owner.host.activity).setVisibility(View.GONE);
        }
        HtmlModeActivity.setTouchDown(this.owner.host.activity, false);
        break;
    case MotionEvent.ACTION_MOVE:
        // For example, a last Y of 300 and a raw Y of 312 give deltaY 12, so the view's top and
        // bottom both move 12 pixels down.
        int deltaY = (int)paramMotionEvent.getRawY() - HtmlModeActivity.getLastTouchY(this.owner.host.activity);
        int dragLeft = HtmlModeActivity.getDragView(this.owner.host.activity).getLeft();
        int left = paramView.getLeft();
        int top = deltaY + paramView.getTop();
        int dragRight = HtmlModeActivity.getDragView(this.owner.host.activity).getRight();
        int right = paramView.getRight();
        int bottom = deltaY + paramView.getBottom();
        // move only past a small threshold and keep the view inside its bounds
        if ((HtmlModeActivity.isTouchDown(this.owner.host.activity)) && ((Math.abs(top - paramView.getTop()) > 5) || (Math.abs(bottom - paramView.getBottom()) > 5)))
        {
          // If top would be -8, it is clamped to 0 and bottom becomes the view's height, so the
          // size is kept.
          if (top < 0)
          {
            top = 0;
            bottom = top + paramView.getHeight();
          }
          // For example, with a max bottom of 800, a height of 100 and bottom 820, bottom becomes
          // 800 and top becomes 700.
          if (bottom > HtmlModeActivity.getMaxBottom(this.owner.host.activity))
          {
            bottom = HtmlModeActivity.getMaxBottom(this.owner.host.activity);
            top = bottom - paramView.getHeight();
          }
          paramView.layout(left, top, right, bottom);
          // The drag view gets the same vertical span but keeps its own left and right edges.
          HtmlModeActivity.getDragView(this.owner.host.activity).layout(dragLeft, top, dragRight, bottom);
          // Resetting the last Y after each applied move makes the next delta relative to the new
          // position.
          HtmlModeActivity.setLastTouchY(this.owner.host.activity, (int)paramMotionEvent.getRawY());
          HtmlModeActivity.setDragged(this.owner.host.activity, true);
        }
        break;
    }
    // Returning false leaves the event unconsumed, so the view's own touch handling still runs.
    return false;
  }
}

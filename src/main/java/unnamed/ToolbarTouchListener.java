/*
 * Touch handler for a floating control of a ContentShowView, the counterpart of
 * ToolbarDragListener for that view type: dragging moves the control and goback vertically within
 * the screen, and a tap without a drag replaces them with the toolbar unless innerType is 1. The
 * drag state webviewtool_y, canscroll and change lives on the ContentShowView, so ACTION_DOWN must
 * arrive before moves and release are judged. Returning false leaves the event to the view as
 * well.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2672211.view.ContentShowView;

public final class ToolbarTouchListener implements View.OnTouchListener {

    //控件宿主
    private ContentShowView contentView;

    //功能项
    private ActionItem actionItem;

    /**
     * 构造函数
     * 
     * @param contentView 控件宿主
     */
    public ToolbarTouchListener(ContentShowView contentView, ActionItem actionItem) {
        this.contentView = contentView;
        this.actionItem = actionItem;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                contentView.webviewtool_y = (int) event.getRawY();
                contentView.canscroll = true;
                contentView.change = false;
                break;
            case MotionEvent.ACTION_UP:
                // change is still false only when no move exceeded five pixels, so this branch
                // runs on a plain tap; innerType 1 never swaps.
                if (!contentView.change && actionItem.innerType != 1) {
                    contentView.goback.setVisibility(View.GONE);
                    contentView.menu.setVisibility(View.GONE);
                    contentView.toolbar.setVisibility(View.VISIBLE);
                }
                contentView.canscroll = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Both size checks below compare against delta_y alone; e.g. top 10, height 60 and
                // delta -40 give top -30, clamped to top 0 and bottom 60.
                int delta_y = (int) event.getRawY() - contentView.webviewtool_y;
                int left = contentView.goback.getLeft();
                int uleft = v.getLeft();
                int top = v.getTop() + delta_y;
                int right = contentView.goback.getRight();
                int uright = v.getRight();
                int bottom = v.getBottom() + delta_y;

                //控件尚未滚动时不进行控制
                if (contentView.canscroll) {
                    if (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v.getBottom()) > 5) {
                        if (top < 0) {
                            top = 0;
                            bottom = 0 + v.getHeight();
                        }

                        if (bottom > contentView.screenHeight) {
                            bottom = contentView.screenHeight;
                            top = bottom - v.getHeight();
                        }

                        v.layout(uleft, top, uright, bottom);

                        // goback follows vertically while keeping its own horizontal position.
                        contentView.goback.layout(left, top, right, bottom);

                        // The new reference Y makes the next move relative to where the control
                        // now sits.
                        contentView.webviewtool_y = (int) event.getRawY();

                        contentView.change = true;
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

}

/*
 * Touch handler that lets the user drag a floating control vertically within the screen and treats
 * a touch without a drag as a back tap. It shares webviewtool_y, canscroll and change with its
 * ContentShowView: ACTION_DOWN resets them, ACTION_MOVE updates them once a drag is applied, and
 * ACTION_UP reads change to tell a tap from a drag. The menu view is laid out at the same vertical
 * span as the touched view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2672211.view.ContentShowView;

public final class ContentTouchListener implements View.OnTouchListener {

    //控件宿主
    private ContentShowView contentView;

    /**
     * 构造函数
     * 
     * @param contentView 控件宿主
     */
    public ContentTouchListener(ContentShowView contentView) {
        this.contentView = contentView;
    }

    public final boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                contentView.webviewtool_y = (int) event.getRawY();
                contentView.canscroll = true;
                contentView.change = false;
                break;
            case MotionEvent.ACTION_UP:
                // No drag since the press: go back when historyback holds more than one entry,
                // otherwise close the activity.
                if (!contentView.change) {
                    if (contentView.historyback.size() > 1) {
                        contentView.back();
                    }
                    else {
                        contentView.context.finish();
                    }
                }
                contentView.canscroll = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Both checks below reduce to an absolute delta_y over 5, so moves of five pixels
                // or less leave the view still and change false; e.g. top 100, height 60 and delta
                // -130 give top -30, clamped to top 0 and bottom 60.
                int delta_y = (int) event.getRawY() - contentView.webviewtool_y;
                int left = v.getLeft();
                int uleft = contentView.menu.getLeft();
                int top = v.getTop() + delta_y;
                int right = v.getRight();
                int uright = contentView.menu.getRight();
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

                        v.layout(left, top, right, bottom);

                        contentView.menu.layout(uleft, top, uright, bottom);

                        // Resetting the reference Y makes each later move relative to the last
                        // applied position instead of the original press.
                        contentView.webviewtool_y = (int) event.getRawY();

                        contentView.change = true;
                    }
                }
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed for the view's own handling.
        return false;
    }

}

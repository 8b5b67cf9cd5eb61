/*
 * Touch handler for a floating control of an InnerWebView: dragging moves it and the goback view
 * vertically together, and a tap without a drag swaps them for the toolbar unless innerType is 1.
 * It shares webviewtool_y, canscroll and change with the InnerWebView; ACTION_DOWN resets them,
 * ACTION_MOVE sets change once a drag is applied, and ACTION_UP reads it. WebViewTouchListener
 * makes the reverse swap when the page is touched.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2672211.view.InnerWebView;

public final class ToolbarDragListener implements View.OnTouchListener {

    //控件宿主
    private InnerWebView webView;
    private ActionItem actionItem;

    /**
     * 构造函数
     * 
     * @param webView 控件宿主
     * @param actionItem 功能项
     */
    public ToolbarDragListener(InnerWebView webView, ActionItem actionItem) {
        this.webView = webView;
        this.actionItem = actionItem;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                webView.webviewtool_y = (int) event.getRawY();
                webView.canscroll = true;
                webView.change = false;
                break;
            case MotionEvent.ACTION_UP:
                // Tap without a drag: hide goback and menu and show the toolbar; innerType 1 keeps
                // the current layout.
                if (!webView.change && actionItem.innerType != 1) {
                    webView.goback.setVisibility(View.GONE);
                    webView.menu.setVisibility(View.GONE);
                    webView.toolbar.setVisibility(View.VISIBLE);
                }
                webView.canscroll = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // top - v.getTop() and bottom - v.getBottom() both equal delta_y, so only moves
                // over five pixels are applied; e.g. screenHeight 800, bottom 780 and delta 50
                // give bottom 830, clamped to 800 with top at 800 minus the view height.
                int delta_y = (int) event.getRawY() - webView.webviewtool_y;
                int left = webView.goback.getLeft();
                int uleft = v.getLeft();
                int top = v.getTop() + delta_y;
                int right = webView.goback.getRight();
                int uright = v.getRight();
                int bottom = v.getBottom() + delta_y;

                if (webView.canscroll) {
                    if (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v.getBottom()) > 5) {
                        if (top < 0) {
                            top = 0;
                            bottom = 0 + v.getHeight();
                        }

                        if (bottom > webView.screenHeight) {
                            bottom = webView.screenHeight;
                            top = bottom - v.getHeight();
                        }

                        v.layout(uleft, top, uright, bottom);

                        // goback keeps its own left and right but takes the same top and bottom as
                        // the dragged view.
                        webView.goback.layout(left, top, right, bottom);

                        webView.webviewtool_y = (int) event.getRawY();

                        webView.change = true;
                    }
                }
                break;
            default:
                break;
        }
        // Returning false lets the view handle the touch itself as well.
        return false;
    }

}

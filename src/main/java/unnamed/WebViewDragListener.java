/*
 * Touch handler for a floating back control of an InnerWebView: dragging moves it and the menu
 * vertically within the screen, and a tap without a drag performs the same step back as
 * BackClickListener. Drag state webviewtool_y, canscroll and change is kept on the InnerWebView;
 * ACTION_DOWN resets it, ACTION_MOVE sets change once a drag over five pixels is applied, and
 * ACTION_UP reads change to tell a tap from a drag.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2672211.view.InnerWebView;

public final class WebViewDragListener implements View.OnTouchListener {

    //控件宿主
    private InnerWebView webView;

    /**
     * 构造函数
     * 
     * @param webView 控件宿主
     */
    public WebViewDragListener(InnerWebView webView) {
        this.webView = webView;
    }

    public final boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                webView.webviewtool_y = (int) event.getRawY();
                webView.canscroll = true;
                webView.change = false;
                break;
            case MotionEvent.ACTION_UP:
                // Tap: go back when the inner web view has history, otherwise finish the hosting
                // activity.
                if (!webView.change) {
                    if (webView.webView.canGoBack()) {
                        webView.webView.goBack();
                        // Forward stays lit when historyforward holds more than one entry or the
                        // web view can still go forward.
                        if (webView.historyforward.size() > 1 || webView.webView.canGoForward()) {
                            webView.forward.setImageResource(R.drawable.forward_on);
                        }
                        else {
                            webView.forward.setImageResource(R.drawable.forward_off);
                        }
                    }
                    else {
                        webView.context.finish();
                    }
                }
                webView.canscroll = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a move over five pixels is applied; e.g. top 300, height 60 and delta 4
                // changes nothing and keeps the touch a tap.
                int delta_y = (int) event.getRawY() - webView.webviewtool_y;
                int left = v.getLeft();
                int uleft = webView.menu.getLeft();
                int top = v.getTop() + delta_y;
                int right = v.getRight();
                int uright = webView.menu.getRight();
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

                        v.layout(left, top, right, bottom);

                        // The menu keeps its own left and right but takes the dragged control's
                        // top and bottom.
                        webView.menu.layout(uleft, top, uright, bottom);

                        // Reset so the next move is measured from the position just applied.
                        webView.webviewtool_y = (int) event.getRawY();

                        webView.change = true;
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

}

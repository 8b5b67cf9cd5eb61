/*
 * Touch handler on the page of an InnerWebView that brings back the floating menu and goback views
 * on any touch, and decides whether the activity's popup may take touches for a swipe close.
 * ToolbarDragListener reverses the view swap on a tap. The press X in x1 and the latest X in x2
 * are stored on the InnerWebView between events.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2672211.view.InnerWebView;

public final class WebViewTouchListener implements View.OnTouchListener {

    //控件宿主
    private InnerWebView webView;

    //功能项
    private ActionItem actionItem;

    /**
     * 构造函数
     * 
     * @param webView 控件宿主
     */
    public WebViewTouchListener(InnerWebView webView, ActionItem actionItem) {
        this.webView = webView;
        this.actionItem = actionItem;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        // Every touch event, not only a press, hides the toolbar and shows menu and goback, except
        // for innerType 1.
        if (actionItem.innerType != 1) {
            webView.toolbar.setVisibility(View.GONE);
            webView.menu.setVisibility(View.VISIBLE);
            webView.goback.setVisibility(View.VISIBLE);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                webView.x1 = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                if (!v.hasFocus()) {
                    v.requestFocus();
                }
                if (!v.hasFocus()) {
                    v.requestFocus();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // x2 greater than x1 means the finger moved right since the press; with the page
                // scrolled fully left, e.g. x1 50 and x2 120, the popup becomes touchable, and any
                // other move makes it untouchable.
                webView.x2 = event.getX();

                //如果当前显示的为HTML页面的第一页，则允许页面从左侧侧滑关闭
                if (v.getScrollX() == 0 && webView.x1 - webView.x2 < 0) {
                    webView.context.popup.setTouchable(true);
                }
                else {
                    webView.context.popup.setTouchable(false);
                }
                break;
        }
        // Returning false leaves scrolling and clicks to the web view.
        return false;
    }

}

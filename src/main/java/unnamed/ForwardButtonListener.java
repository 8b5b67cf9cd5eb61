/*
 * Forward button handler for an InnerWebView that steps its inner web view forward one page, and
 * does nothing when there is no forward history.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.InnerWebView;

public final class ForwardButtonListener implements View.OnClickListener {

    //实际执行操作的控件
    private InnerWebView webView;

    public ForwardButtonListener(InnerWebView webView) {
        this.webView = webView;
    }

    /**
     * 单击前进按钮
     */
    public final void onClick(View v) {
        if (webView.webView.canGoForward()) {
            webView.webView.goForward();
        }
    }

}

/*
 * Click handler that reloads the current page of the InnerWebView's inner web view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.InnerWebView;

public final class ReloadClickListener implements View.OnClickListener {

    //实际执行操作的控件
    private InnerWebView webView;

    public ReloadClickListener(InnerWebView webView) {
        this.webView = webView;
    }

    /**
     * 单击重新加载
     */
    public final void onClick(View v) {
        webView.webView.reload();
    }

}

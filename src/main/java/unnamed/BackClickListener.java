/*
 * Back button handler for an InnerWebView: steps the inner web view back one page and refreshes
 * the forward button image, or finishes the hosting activity when there is nothing to go back to.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2672211.view.InnerWebView;

public final class BackClickListener implements View.OnClickListener {

    //实际执行操作的控件
    private InnerWebView webView;

    public BackClickListener(InnerWebView webView) {
        this.webView = webView;
    }

    /**
     * 单击返回按钮
     */
    public final void onClick(View v) {
        if (webView.webView.canGoBack()) {
            webView.webView.goBack();
            // Forward stays lit when historyforward holds more than one entry or the web view
            // reports it can go forward.
            if (webView.historyforward.size() > 1 || webView.webView.canGoForward()) {
                webView.forward.setImageResource(R.drawable.forward_on);
            }
            else {
                webView.forward.setImageResource(R.drawable.forward_off);
            }
        }

        //如果webview中不存在可回退页面，则退出当前页面
        else {
            webView.context.finish();
        }
    }

}

/*
 * Shows the InnerWebView's OrgTitle, set by PageWebViewClient when a page finishes, as the hosting
 * activity's header title, with null as the second argument.
 */
package unnamed;

import cn.zhui.client2672211.view.InnerWebView;

public final class TitleUpdateCallback implements TitleUpdater {

    //实际执行操作的控件
    private InnerWebView webView;

    public TitleUpdateCallback(InnerWebView webView) {
        this.webView = webView;
    }

    /**
     * 更新标题
     */
    @Override
    public final void updateTitle() {
        webView.context.setHeaderTitle(webView.OrgTitle, null);
    }

}

/*
 * WebViewClient for an InnerWebView that records history, reports load errors and page completion
 * back to the view, and decides which links the WebView loads itself. Error and completion work is
 * posted to webView.mHandler as Runnables. onPageFinished stores the page title in OrgTitle, which
 * TitleUpdateCallback later shows as the header. shouldOverrideUrlLoading asks ApiClient.parseUrl
 * to classify each link.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.List;

import cn.zhui.client2672211.view.InnerWebView;

public final class PageWebViewClient extends WebViewClient {

    //控件宿主
    final InnerWebView webView;

    /**
     * 构造函数
     * 
     * @param webView 控件宿主
     */
    public PageWebViewClient(InnerWebView webView) {
        this.webView = webView;
    }

    /**
     * 报告接受到的错误
     * 
     * @param view WebView对象
     * @param errorCode 错误编号
     * @param description 描述信息
     * @param failingUrl 出错连接
     */
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Posting through mHandler runs the error reporting on that handler's thread instead of
        // inside the WebView callback.
        webView.mHandler.post(new ReceivedErrorRunnable(this, description));
    }

    /**
     * 发生SSL错误时，取消加载
     */
    @TargetApi(Build.VERSION_CODES.FROYO)
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any SSL error cancels the load instead of proceeding.
        handler.cancel();
    }

    /**
     * 更新历史
     * 
     * @param view WebView对象
     * @param url 连接地址
     * @param isReload 是否为重载操作
     */
    public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        // A URL is recorded unless it both contains Jump.aspx? and starts with the configured
        // server URL, so server jump links stay out of historyback; any other URL, reloads
        // included, is pushed.
        if (url.indexOf("Jump.aspx?") < 0 || !url.startsWith(UrlConfig.getServerUrl(view.getContext(), ""))) {
            webView.historyback.push(new HistoryEntry(url, false, true));
        }
    }

    /**
     * 页面加载完毕
     * 
     * @param view WebView对象
     * @param url 当前连接
     */
    public final void onPageFinished(WebView view, String url) {

        // Lifts any network image block so the finished page's images load.
        view.getSettings().setBlockNetworkImage(false);

        //更新标题Title
        webView.OrgTitle = view.getTitle();
        // A page without a title yields null, stored as an empty string so later readers of
        // OrgTitle need no null check.
        if (webView.OrgTitle == null) {
            webView.OrgTitle = "";
        }
        webView.mHandler.post(new PageFinishedRunnable(this));
        // Persists the cookies the page set.
        CookieSyncManager.getInstance().sync();

        //记录点击
        new VisitRecorder(webView.context, url, 0).execute();
        super.onPageFinished(view, url);

    }

    /**
     * 覆盖网页处理。如果是内部连接程序，则打开相应的页面
     * 
     * @param view WebView对象
     * @param url 连接地址
     * 
     * @return 是否使用内部程序不能打开的连接方式
     */
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // true tells the WebView not to load the URL itself; only the two branches below that set
        // false let it load, so action groups and any other recognised action stay with true.
        boolean result = true;
        UrlAction urlAction = ApiClient.parseUrl(webView.context, url);

        // Links to this redirect host are handed to the first installed activity from one specific
        // package, if any is found; false is returned either way, so the WebView loads the link
        // too.
        if (url.startsWith("http://redirect.simba.taobao.com")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            PackageManager pm = webView.context.getPackageManager();
            List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);
            for (ResolveInfo info : resolveInfos) {
                if (info.activityInfo.packageName.equals("com.taobao.taobao")) {
                    intent.setPackage(info.activityInfo.packageName);
                    webView.context.startActivity(intent);
                    break;
                }
            }
            result = false;
        }

        else if (urlAction.isOrgUrl) {
            // Links flagged isOrgUrl are left for the WebView to load.
            super.shouldOverrideUrlLoading(view, url);
            result = false;
        }

        //打开功能组
        else if (urlAction.type == ActionType.ACTIONGROUP) {

            // A parameter that is not a decimal integer opens nothing.
            try {
                int actionId = Integer.parseInt(urlAction.param);

                ApiClient.parseUrl(webView.context, "actionitems:" + actionId);
            } catch (NumberFormatException e) {
            }

            // The WebView does not load action group links.
            result = true;
        }

        //返回处理结果
        return result;

    }

}

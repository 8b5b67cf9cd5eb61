package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2672211.view.InnerWebView;

/**
 * Asks the user before any download starts.
 */
public final class DownloadStartListener implements DownloadListener {

    //控件宿主
    final InnerWebView webView;

    /**
     * 构造函数
     * 
     * @param webView 控件宿主
     */
    public DownloadStartListener(InnerWebView webView) {
        this.webView = webView;
    }

    /**
     * 下载文件
     * 
     * @param url 下载连接
     * @param userAgent 用户代理
     * @param contentDisposition 内容配置
     * @param mimetype 内容类型
     * @param contentLength 内容长度
     */
    public final void onDownloadStart(final String url, final String userAgent, final String contentDisposition,
            final String mimetype, final long contentLength) {
        // Nothing is fetched until the positive button is pressed. Only the URL is handed to the
        // confirm listener.
        new AlertDialog.Builder(webView.context).setIcon(R.drawable.global_error).setTitle(R.string.global_error)
                .setMessage(R.string.download_confirm).setPositiveButton(R.string.ok,
                        new DownloadConfirmListener(this, url)).setNegativeButton(R.string.cancel,
                        new DownloadCancelListener(this)).show();
    }

}

/*
 * Chrome client for an InnerWebView that turns page file-upload requests into a system chooser and
 * page alerts into a native dialog. Each openFileChooser overload stores the page callback in
 * webView.mUploadMessage and starts the chooser with request code 1. FileChooserResultListener
 * answers that code by passing the picked Uri to the callback and clearing the field.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2672211.MyWebChromeClient;
import cn.zhui.client2672211.view.InnerWebView;

public final class InnerWebChromeClient extends MyWebChromeClient {

    //控件宿主
    private InnerWebView webView;

    /**
     * 构造函数
     * 
     * @param webView 控件宿主
     * @param client 待绑定类
     */
    public InnerWebChromeClient(InnerWebView webView, WebChromeClient client) {
        super(client);
        this.webView = webView;
    }

    /**
     * Overwrites any pending callback and limits the chooser to images; acceptType and capture are
     * not used.
     */
    @TargetApi(Build.VERSION_CODES.ECLAIR_MR1)
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
        webView.mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        webView.context.startActivityForResult(Intent.createChooser(i, webView.context
                .getString(R.string.choose_picture)), 1);
    }

    @TargetApi(Build.VERSION_CODES.ECLAIR_MR1)
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        webView.mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        webView.context.startActivityForResult(Intent.createChooser(i, webView.context
                .getString(R.string.choose_picture)), 1);
    }

    /**
     * Starts a chooser only while no callback is pending, which lasts until
     * FileChooserResultListener clears the field; any file type is offered.
     */
    public final void openFileChooser(ValueCallback uploadMsg) {
        if (webView.mUploadMessage == null) {
            webView.mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            webView.context.startActivityForResult(Intent.createChooser(i, webView.context
                    .getString(R.string.choose_file)), 1);
        }
    }

    /**
     * Unlike the ContentShowView client, this dialog can be dismissed with the back key; the
     * JavaScript result is cancelled immediately, and returning true stops the WebView from
     * showing its own alert.
     */
    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        AlertDialog.Builder b = new AlertDialog.Builder(webView.context).setTitle(R.string.global_error).setMessage(
                message).setNegativeButton(R.string.close, new JsAlertCancelListener(this));
        b.setCancelable(true);
        b.create();
        b.show();
        result.cancel();
        return true;
    }

}

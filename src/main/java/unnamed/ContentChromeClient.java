/*
 * Chrome client for a ContentShowView that turns page file-upload requests into a system chooser
 * and page alerts into a native dialog. Each openFileChooser overload stores the page's callback
 * in contentView.mUploadMessage and then starts a chooser for a result with request code 1, so
 * whatever handles that result must answer and clear the same field. The wrapped client is handed
 * to the MyWebChromeClient constructor.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2672211.MyWebChromeClient;
import cn.zhui.client2672211.view.ContentShowView;

public final class ContentChromeClient extends MyWebChromeClient {

    //控件宿主
    private ContentShowView contentView;

    /**
     * 构造函数
     * 
     * @param contentView 控件宿主
     * @param client 待绑定类
     */
    public ContentChromeClient(ContentShowView contentView, WebChromeClient client) {
        super(client);
        this.contentView = contentView;
    }

    /**
     * The two- and three-argument forms overwrite any pending callback and offer only images;
     * acceptType and capture are not used.
     */
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
        contentView.mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        contentView.context.startActivityForResult(Intent.createChooser(i, contentView.context
                .getString(R.string.choose_picture)), 1);
    }

    public final void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        contentView.mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        contentView.context.startActivityForResult(Intent.createChooser(i, contentView.context
                .getString(R.string.choose_picture)), 1);
    }

    /**
     * The one-argument form starts a chooser only when no callback is pending, so a second request
     * before a result arrives is dropped; it offers any file type.
     */
    public final void openFileChooser(ValueCallback uploadMsg) {
        if (contentView.mUploadMessage == null) {
            contentView.mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            contentView.context.startActivityForResult(Intent.createChooser(i, contentView.context
                    .getString(R.string.choose_file)), 1);
        }
    }

    /**
     * The alert becomes an error dialog that the back key cannot dismiss, the JavaScript result is
     * cancelled at once so the script is released without waiting, and returning true keeps the
     * WebView from showing its own alert.
     */
    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        AlertDialog.Builder b = new AlertDialog.Builder(contentView.context).setTitle(R.string.global_error).setMessage(
                message).setNegativeButton(R.string.close, new JsAlertCancelListener(this));
        b.setCancelable(false);
        b.create();
        b.show();
        result.cancel();
        return true;
    }

}

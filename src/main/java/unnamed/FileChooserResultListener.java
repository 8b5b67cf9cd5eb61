/*
 * Delivers the outcome of the chooser started with request code 1 to the callback stored in
 * InnerWebView.mUploadMessage, then clears the field so the one-argument openFileChooser can
 * launch again.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import cn.zhui.client2672211.view.InnerWebView;

public final class FileChooserResultListener implements ActivityResultListener {

    //实际执行操作的控件
    private InnerWebView webView;

    public FileChooserResultListener(InnerWebView webView) {
        this.webView = webView;
    }

    /**
     * 更新传回的文件
     */
    @Override
    @TargetApi(Build.VERSION_CODES.ECLAIR_MR1)
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 1) {
            if (webView.mUploadMessage == null)
                return;
            // A missing intent or any result other than RESULT_OK is passed on as null, telling
            // the page that nothing was picked.
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            webView.mUploadMessage.onReceiveValue(result);
            webView.mUploadMessage = null;
        }
    }

}

/*
 * Shows a long toast when the image WebView reports a load error. The toast text is the error
 * string, then ": ", then the description. The error code and the failing URL are not shown.
 * onPageFinished only keeps the default behaviour.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client2672211.ImageViewerActivity;
import cn.zhui.client2672211.R;

public final class ImageWebViewClient extends WebViewClient
{
  private ImageViewerActivity activity;

  public ImageWebViewClient(ImageViewerActivity paramImageViewerActivity)
  {
    this.activity = paramImageViewerActivity;
  }

  @Override
  public final void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2)
  {
    // The message shows the WebView's error description.
    Toast.makeText(this.activity, this.activity.getString(R.string.error) + ": " + paramString1, Toast.LENGTH_LONG).show();
  }

  @Override
  public final void onPageFinished(WebView paramWebView, String paramString) {
    super.onPageFinished(paramWebView, paramString);
  }
}

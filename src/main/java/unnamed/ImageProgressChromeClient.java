/*
 * Passes WebView load progress to the activity's window progress. Multiplying the 0–100 value by
 * 100 maps it onto Activity.setProgress's 0–10000 range; for example, 50 becomes 5000.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2672211.ImageViewerActivity;

public final class ImageProgressChromeClient extends WebChromeClient
{
  private ImageViewerActivity activity;

  public ImageProgressChromeClient(ImageViewerActivity paramImageViewerActivity)
  {
    this.activity = paramImageViewerActivity;
  }

  @Override
  public final void onProgressChanged(WebView paramWebView, int paramInt)
  {
    this.activity.setProgress(paramInt * 100);
  }
}

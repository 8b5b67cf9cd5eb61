/*
 * Lets web pages in HTML mode pick files and shows their JavaScript alerts as native dialogs. Each
 * openFileChooser overload stores the WebView's ValueCallback on the host activity, reached
 * through owner.host.activity. It then starts a system chooser for openable content with request
 * code 1, and the stored callback stays on the activity to receive the result later.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2672211.HtmlModeActivity;
import cn.zhui.client2672211.MyWebChromeClient;
import cn.zhui.client2672211.R;

final class FileChooserChromeClient extends MyWebChromeClient
{
  private HtmlModeHolder owner;

  FileChooserChromeClient(HtmlModeHolder paramHtmlModeHolder, WebChromeClient paramWebChromeClient)
  {
    super(paramWebChromeClient);
    this.owner = paramHtmlModeHolder;
  }

  public final void openFileChooser(ValueCallback paramValueCallback)
  {
    // This one-argument form starts a chooser only when no callback is pending, so a second call
    // while one is pending is ignored. The other two overloads overwrite any pending callback.
    if (HtmlModeActivity.getUploadCallback(this.owner.host.activity) == null)
    {
      HtmlModeActivity.setUploadCallback(this.owner.host.activity, paramValueCallback);
      Intent localIntent = new Intent(Intent.ACTION_GET_CONTENT);
      localIntent.addCategory(Intent.CATEGORY_OPENABLE);
      // Accepts any MIME type. The two other overloads always ask for images, whatever acceptType
      // says.
      localIntent.setType("*/*");
      this.owner.host.activity.startActivityForResult(Intent.createChooser(localIntent, this.owner.host.activity.getString(R.string.choose_file)), 1);
    }
  }

  /**
   * acceptType and capture are not read.
   */
  public final void openFileChooser(ValueCallback paramValueCallback, String acceptType, String capture)
  {
    HtmlModeActivity.setUploadCallback(this.owner.host.activity, paramValueCallback);
    Intent localIntent = new Intent(Intent.ACTION_GET_CONTENT);
    localIntent.addCategory(Intent.CATEGORY_OPENABLE);
    localIntent.setType("image/*");
    this.owner.host.activity.startActivityForResult(Intent.createChooser(localIntent, this.owner.host.activity.getString(R.string.choose_picture)), 1);
  }

  public final void openFileChooser(ValueCallback paramValueCallback, String acceptType)
  {
    HtmlModeActivity.setUploadCallback(this.owner.host.activity, paramValueCallback);
    Intent localIntent = new Intent(Intent.ACTION_GET_CONTENT);
    localIntent.addCategory(Intent.CATEGORY_OPENABLE);
    localIntent.setType("image/*");
    this.owner.host.activity.startActivityForResult(Intent.createChooser(localIntent, this.owner.host.activity.getString(R.string.choose_picture)), 1);
  }

  public final boolean onJsAlert(WebView paramWebView, String url, String message, JsResult paramJsResult)
  {
    // The dialog's only button is the OK button. setCancelable(false) means back or an outside tap
    // cannot dismiss it.
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.owner.host.activity).setTitle(R.string.dialog_alert_title).setMessage(message).setNegativeButton(R.string.alert_dialog_ok, new JsAlertCancelListener(this));
    localBuilder.setCancelable(false);
    localBuilder.create();
    localBuilder.show();
    // The JsResult is cancelled at once, so the page's alert call returns without waiting for the
    // dialog to close.
    paramJsResult.cancel();
    // Returning true tells the WebView the alert was handled, so it shows no dialog of its own.
    return true;
  }
}

/*
 * Runs an update check against the server and passes every outcome to the activity's handler, so
 * the dialogs are built on the handler's thread. The request URL is the server URL, then
 * "/utility/Update.", the extension, then "?" and the common parameters. The response is parsed
 * into UpdateInfo.
 */
package unnamed;

import cn.zhui.client2672211.OptionListActivity;
import cn.zhui.client2672211.R;

final class UpdateCheckTask
  implements Runnable
{
  final UpdateCheckClickListener owner;

  UpdateCheckTask(UpdateCheckClickListener paramUpdateCheckClickListener)
  {
    this.owner = paramUpdateCheckClickListener;
  }

  public final void run()
  {
    try
    {
      OptionListActivity localOptionListActivity = this.owner.adapter.activity;
      String str1 = UrlConfig.getServerUrl(localOptionListActivity, "") + "/utility/Update." + UrlConfig.extension + "?" + UrlConfig.getCommonParams(localOptionListActivity);
      UpdateInfo localUpdateInfo = new UpdateInfo(HttpClient.request(localOptionListActivity, str1, 0, true, true));
      // On success, a message and the download URL go to UpdateDialogRunnable. Otherwise the whole
      // UpdateInfo goes to NoUpdateRunnable.
      if (localUpdateInfo.status.success)
      {
        // The message has three lines: the app name with the update_version text, then the current
        // version, then the update time. Each label is followed by a full-width colon.
        String str2 = this.owner.adapter.activity.getString(R.string.app_name) + "：" + this.owner.adapter.activity.getString(R.string.update_version) + "\n" + this.owner.adapter.activity.getString(R.string.update_currentversion) + "：" + localUpdateInfo.version + "\n" + this.owner.adapter.activity.getString(R.string.update_updatetime) + "：" + localUpdateInfo.date;
        String str3 = localUpdateInfo.url;
        this.owner.adapter.activity.handler.post(new UpdateDialogRunnable(this, str2, str3));
      }
      else
      {
        this.owner.adapter.activity.handler.post(new NoUpdateRunnable(this, localUpdateInfo));
      }
    }
    catch (Exception localException)
    {
      // Any exception, whether from the request or from parsing, goes to UpdateErrorRunnable
      // instead of being thrown from run.
      this.owner.adapter.activity.handler.post(new UpdateErrorRunnable(this, localException));
    }
  }
}

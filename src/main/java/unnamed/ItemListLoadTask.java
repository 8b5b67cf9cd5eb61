/*
 * Loads the first page of an item list from the server on a background thread while a loading
 * dialog is shown. On the UI thread it then either opens BaseActivity with the result and the
 * request's details as extras, or adds a CListView to a given container. The constructor shows the
 * dialog, so the task has to be created on the UI thread, and onPostExecute dismisses it on every
 * path. A failed status shows the server's message in an error dialog; a missing result shows a
 * generic error string.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.component.LayoutRelative;
import cn.zhui.client2672211.view.CListView;

public final class ItemListLoadTask extends AsyncTask
{
  private Intent intent;
  private ActionItem request;
  private int mode;
  private Context context;
  private RelativeLayout.LayoutParams layoutParams;
  private InnerItem innerItem;
  private ListResult result;
  private LoadingDialog dialog;
  private LayoutRelative container;

  /**
   * The mode decides what onPostExecute does. Zero starts the screen plainly, 1 starts it for a
   * result, and any negative value builds the list inline in the container using the given layout
   * params.
   */
  public ItemListLoadTask(Context paramContext, ActionItem paramActionItem, int paramInt, InnerItem paramInnerItem, LayoutRelative paramLayoutRelative, RelativeLayout.LayoutParams paramLayoutParams)
  {
    this.context = paramContext;
    this.request = paramActionItem;
    this.mode = paramInt;
    this.innerItem = paramInnerItem;
    this.container = paramLayoutRelative;
    this.layoutParams = paramLayoutParams;
    // The dialog appears as soon as the task is built, before execute is called.
    this.dialog = LoadingDialog.create(paramContext);
    this.dialog.show();
  }

  private ListResult fetchList()
  {
    try
    {
      Context localContext = this.context;
      String actionParam = this.request.actionParam;
      // The action's parameters go in verbatim after '?', followed by a fixed first page of 20
      // rows and the common parameters. So actionParam is expected to be a bare query string such
      // as "a=1&b=2".
      String url = UrlConfig.getServerUrl(localContext, "") + "/weshop/item/WsItemFavList." + UrlConfig.extension + "?" + actionParam + "&CurrentPage=1&PageSize=20" + UrlConfig.getCommonParams(localContext);
      // The field is only set when the request and parsing succeed. If they throw, it keeps its
      // earlier value, which is null for a new task, and onPostExecute reports that as an unknown
      // error.
      this.result = new ListResult(HttpClient.request(localContext, url, 0, true, false));
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      this.dialog.dismiss();
    }
    return this.result;
  }

  @Override
  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return fetchList();
  }

  @Override
  protected final void onPostExecute(Object paramObject)
  {
    ListResult localListResult = (ListResult)paramObject;
    // This reads the field, not the parameter. Both refer to the result returned by fetchList.
    if (this.result != null)
    {
      if (this.result.status.success)
      {
        // A non-negative mode opens a new screen, a negative one shows the list inline
        if (this.mode >= 0)
        {
          this.intent = new Intent(this.context, BaseActivity.class);
          this.intent.putExtra("ListInfo", this.result);
          this.intent.putExtra("ActionItem", this.request);
          this.intent.putExtra("ZID", this.request.zid);
          this.intent.putExtra("ActionID", this.request.actionId);
          this.intent.putExtra("SourceID", this.request.sourceId);
          this.intent.putExtra("ActionParam", this.request.actionParam);
          this.intent.putExtra("InnerItem", this.innerItem);
          // If the request does not ask to keep history, the opened screen is left off the back
          // stack.
          if (!this.request.keepHistory)
            this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          // Mode 0 and mode 1 are the only values that start anything. For mode 1 the context must
          // be an Activity, and request code 60234 identifies the reply.
          if (this.mode == 0)
            this.context.startActivity(this.intent);
          else if (this.mode == 1)
            ((Activity)this.context).startActivityForResult(this.intent, 60234);
        }
        else
        {
          CListView localCListView = new CListView(this.context);
          localCListView.setLayoutParams(this.layoutParams);
          // The context is cast to BaseActivity here, so inline mode only works when one hosts the
          // task.
          localCListView.setup((BaseActivity)this.context, this.request, this.result);
          this.container.addView(localCListView);
        }
      }
      else
      {
        // The server answered but reported a failure, so its own message is shown.
        DialogUtil.showError((Activity)this.context, this.result.status.message, this.result.status);
      }
    }
    else
    {
      DialogUtil.showError((Activity)this.context, this.context.getString(R.string.unknown_error), null);
    }
    this.dialog.dismiss();
    super.onPostExecute(localListResult);
  }
}

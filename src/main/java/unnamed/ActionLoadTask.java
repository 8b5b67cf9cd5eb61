/*
 * Loads an action's response off the UI thread, then opens BaseActivity with it or shows it inline
 * in a container. The constructor shows a loading dialog at once. doInBackground calls
 * fetchResponse, which stores the response in the result field. onPostExecute reads that field on
 * the UI thread, shows an error dialog on failure or a null response, and then dismisses the
 * dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.component.LayoutRelative;
import cn.zhui.client2672211.view.ActionView;

public final class ActionLoadTask extends AsyncTask
{
  private Context context;
  private ActionItem action;
  /**
   * Set by fetchResponse on the worker thread and read by onPostExecute; it stays null if the
   * request throws.
   */
  private ActionResponse result;
  private InnerItem innerItem;
  private LayoutRelative container;
  private RelativeLayout.LayoutParams layoutParams;
  private Intent intent;
  /**
   * A negative value embeds the result in the container. 0 starts the activity and 1 starts it for
   * a result. Any other value builds the intent but starts nothing.
   */
  private int target;
  private int shareType;
  private LoadingDialog progress;
  private String actionParam;

  @Override
  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return fetchResponse();
  }

  @Override
  protected final void onPostExecute(Object paramObject)
  {
    ActionResponse localActionResponse = (ActionResponse)paramObject;
    if (result != null)
    {
      if (result.status.success)
      {
        if (target >= 0)
        {
          intent = new Intent(context, BaseActivity.class);
          intent.putExtra("ApiFormShowList", result);
          intent.putExtra("ActionItem", action);
          intent.putExtra("ZID", action.zid);
          intent.putExtra("ActionID", action.actionId);
          intent.putExtra("SourceID", action.sourceId);
          intent.putExtra("ActionParam", action.actionParam);
          intent.putExtra("InnerItem", innerItem);
          intent.putExtra("ShareType", shareType);
          // Without keepHistory, the started activity is not kept in the back stack.
          if (!action.keepHistory) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          }
          if (target == 0) {
            context.startActivity(intent);
          }
          else if (target == 1) {
            ((Activity)context).startActivityForResult(intent, 60234);
          }
        }
        else
        {
          // A negative target shows the response inline: a new ActionView with the supplied layout
          // params is set up and added to the container. This cast needs the context to be a
          // BaseActivity.
          ActionView localActionView = new ActionView(context);
          localActionView.setLayoutParams(layoutParams);
          localActionView.setup((BaseActivity)context, action, result, 0);
          container.addView(localActionView);
        }
      }
      else {
        DialogUtil.showError((Activity)context, result.status.message, result.status);
      }
    }
    else {
      DialogUtil.showError((Activity)context, context.getString(R.string.unknown_error), null);
    }
    // Reached after each branch, so the dialog opened in the constructor is closed whether the
    // load succeeded or failed.
    progress.dismiss();
    super.onPostExecute(localActionResponse);
  }

  public ActionLoadTask(Context context, ActionItem action, 
    String paramString, int shareType, int target, 
    InnerItem innerItem, LayoutRelative container, 
    RelativeLayout.LayoutParams layoutParams)
  {
    this.context = context;
    this.action = action;
    this.target = target;
    this.innerItem = innerItem;
    this.container = container;
    this.layoutParams = layoutParams;
    this.shareType = shareType;
    actionParam = paramString;
    progress = LoadingDialog.create(context);
    progress.show();
  }

  private ActionResponse fetchResponse()
  {
    try
    {
      // The extra param is appended to the item's own: "p" and "q" give "pq".
      result = ApiClient.loadAction(context, action.zid, 
        action.actionId, action.sourceId, (action.actionParam == null ? "" : action.actionParam) + 
        (actionParam == null ? "" : actionParam), action, false);
    }
    catch (Exception e)
    {
      // The failure is only printed; result stays null, so onPostExecute shows the unknown-error
      // dialog.
      e.printStackTrace();
    }
    return result;
  }
}

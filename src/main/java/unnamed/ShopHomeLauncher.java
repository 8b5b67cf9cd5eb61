/*
 * AsyncTask that loads the shop home index for an action item, then opens it in a new activity or
 * adds it inline to a container. The constructor shows a loading dialog, and doInBackground
 * requests the index URL built from the action's parameters into the result field. onPostExecute,
 * on the UI thread, branches on the launch mode, reports failures through DialogUtil and dismisses
 * the dialog. It reads the result field, which is the same object that doInBackground returned.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.component.LayoutRelative;
import cn.zhui.client2672211.view.WeShopShopHomeView;

public final class ShopHomeLauncher extends AsyncTask
{
	private Intent launchIntent;
	private ShopHomeResult result;
	private Context context;
	private ActionItem actionData;
	private int launchMode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog loadingDialog;

	protected final Object doInBackground(Object[] paramArrayOfObject)
	{
		return loadResult();
	}

	protected final void onPostExecute(Object paramObject)
	{
		ShopHomeResult localShopHomeResult = (ShopHomeResult)paramObject;
		// A null result means the request or parsing threw, since the field is assigned only after
		// a response is parsed.
		if (this.result != null)
		{
			if (this.result.result.success)
			{
				// Launch mode 0 starts the activity and 1 starts it for result with request code
				// 60234. Other non-negative values build the intent without starting it, and
				// negative values add the view inline.
				if (this.launchMode >= 0)
				{
					this.launchIntent = new Intent(this.context, BaseActivity.class);
					this.launchIntent.putExtra("ShopHomeIndex", this.result);
					this.launchIntent.putExtra("ActionItem", this.actionData);
					this.launchIntent.putExtra("ZID", this.actionData.zid);
					this.launchIntent.putExtra("ActionID", this.actionData.actionId);
					this.launchIntent.putExtra("SourceID", this.actionData.sourceId);
					this.launchIntent.putExtra("ActionParam", this.actionData.actionParam);
					this.launchIntent.putExtra("InnerItem", this.innerItem);
					// When the action does not ask to keep history, FLAG_ACTIVITY_NO_HISTORY keeps
					// the opened activity off the back stack.
					if (!this.actionData.keepHistory)
						this.launchIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					if (this.launchMode == 0)
						this.context.startActivity(this.launchIntent);
					else if (this.launchMode == 1)
						((Activity)this.context).startActivityForResult(this.launchIntent, 60234);
				}
				else
				{
					// Inline mode requires context to be a BaseActivity; every error path also
					// casts it to Activity.
					WeShopShopHomeView localWeShopShopHomeView = new WeShopShopHomeView(this.context);
					localWeShopShopHomeView.setLayoutParams(this.layoutParams);
					localWeShopShopHomeView.bind((BaseActivity)this.context, this.actionData, this.result);
					this.container.addView(localWeShopShopHomeView);
				}
			}
			else
			{
				DialogUtil.showError((Activity)this.context, this.result.result.message, this.result.result);
			}
		}
		else
		{
			DialogUtil.showError((Activity)this.context, this.context.getString(R.string.unknown_error), null);
		}
		// The dialog is dismissed here for every outcome: success, failed status or null result.
		this.loadingDialog.dismiss();
		super.onPostExecute(localShopHomeResult);
	}

	public ShopHomeLauncher(Context context, ActionItem actionData, int launchMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
	{
		this.context = context;
		this.actionData = actionData;
		this.launchMode = launchMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.loadingDialog = LoadingDialog.create(context);
		this.loadingDialog.show();
	}

	private ShopHomeResult loadResult()
	{
		try
		{
			Context localContext = this.context;
			// For example, an actionParam of a=1 gives the server URL plus
			// /weshop/shop/wsindex.<extension>?a=1 followed by the common parameters.
			String url = UrlConfig.getServerUrl(localContext, "") + "/weshop/shop/wsindex." + UrlConfig.extension + "?" + this.actionData.actionParam + UrlConfig.getCommonParams(localContext);
			// Any exception from the request or from parsing leaves result null, which
			// onPostExecute reports as an unknown error.
			this.result = new ShopHomeResult(HttpClient.request(localContext, url, 0, true, false));
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
			this.loadingDialog.dismiss();
		}
		return this.result;
	}
}

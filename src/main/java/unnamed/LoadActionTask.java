/*
 * AsyncTask that loads a ModulePage for an ActionItem off the UI thread, then on the UI thread
 * either opens the page or inlines it. A loading dialog is created and shown in the constructor,
 * which therefore runs on the UI thread, and dismissed after the result is handled. Mode 0 starts
 * a BaseActivity, mode 1 starts one for a result, and a negative mode adds a ModulePageView to the
 * container. A failed status or a null page shows an error dialog instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.component.LayoutRelative;
import cn.zhui.client2672211.view.ModulePageView;

public final class LoadActionTask extends AsyncTask {
	private Context context;
	private int mode;
	private ModulePage result;
	private ActionItem actionItem;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog dialog;
	private String actionParam;
	private Intent intent;

	@Override
	protected final Object doInBackground(Object[] params) {
		return load();
	}

	private ModulePage load() {
		try {
			// The request parameter is the item's own parameter with the extra actionParam
			// appended by plain string concatenation; for example "a=1" and "&b=2" give "a=1&b=2".
			result = ApiClient.loadModulePage(context, actionItem.url, actionItem.actionParam
					+ actionParam);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	@Override
	protected final void onPostExecute(Object result) {
		ModulePage page = (ModulePage) result;

		// The field is checked; it holds the same page that doInBackground returned.
		if (this.result != null) {
			if (this.result.status.success)
				if (this.mode >= 0) {
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("ModulePage", this.result);
					this.intent.putExtra("ActionItem", this.actionItem);
					this.intent.putExtra("ZID", this.actionItem.zid);
					this.intent.putExtra("ActionID", this.actionItem.actionId);
					this.intent.putExtra("SourceID", this.actionItem.sourceId);
					this.intent.putExtra("ActionParam", this.actionItem.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					// Items that should not stay in history get FLAG_ACTIVITY_NO_HISTORY, so the
					// opened page is not kept on the back stack once the user leaves it.
					if (!this.actionItem.keepHistory)
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					// Mode 1 uses startActivityForResult with request code 60234, so the context
					// must be an Activity that receives it in onActivityResult.
					if (this.mode == 0)
						this.context.startActivity(this.intent);
					else if (this.mode == 1) {
						((Activity) this.context).startActivityForResult(intent, 60234);
					}
				} else {
					// A negative mode renders inline: the page view takes the given layout params
					// and is appended to the container, and the context must be a BaseActivity.
					ModulePageView modulePage = new ModulePageView(this.context);

					modulePage.setLayoutParams(this.layoutParams);
					modulePage.showPage((BaseActivity) this.context, this.actionItem,
							this.result);
					container.addView(modulePage);
				}
			else
				DialogUtil.showError((Activity) this.context, this.result.status.message,
						this.result.status);
		} else
			DialogUtil.showError((Activity) this.context, this.context.getString(R.string.unknown_error),
					null);
		// The dialog is dismissed on every outcome, after the page or the error has been shown.
		this.dialog.dismiss();

		super.onPostExecute(page);
	}

	public LoadActionTask(Context context, ActionItem actionItem,
			String actionParam, int mode, InnerItem innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.actionParam = actionParam;
		// The dialog appears as soon as the task is constructed, before execute is called.
		this.dialog = LoadingDialog.create(context);
		this.dialog.show();
	}
}

/*
 * Loads logistics details for the action's parameter string in the background behind a loading
 * dialog. It then opens a BaseActivity with the result and action details as extras or, for a
 * negative launch mode, adds a logistics view to the given container. The dialog appears in the
 * constructor and is dismissed on every path, so construction and execution belong on the UI
 * thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2672211.BaseActivity;
import unnamed.R;
import cn.zhui.client2672211.component.LayoutRelative;
import cn.zhui.client2672211.view.WeShopLogisticView;

// 物流列表加载任务
public final class LogisticLoadTask extends AsyncTask {
	private Context context;	
	private ActionItem actionItem;
	/**
	 * 0 starts the activity, 1 starts it for a result under request code 60234, and a negative
	 * value embeds the view instead.
	 */
	private int launchMode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private Intent intent;
	private LogisticResponse logisticResult;
	private LoadingDialog dialog;
	public LogisticLoadTask(Context context, ActionItem actionItem, int launchMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams params) {
		this.context = context;
		this.actionItem = actionItem;
		this.launchMode = launchMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = params;
		
		this.dialog = LoadingDialog.create(context);
		this.dialog.show();
	}
	@Override
	protected final Object doInBackground(final Object[] params) {		
		return this.loadLogistic();
	}
	@Override
	protected final void onPostExecute(final Object result) {
		LogisticResponse logisticResult = (LogisticResponse)result;
		if (logisticResult != null) {
			if (logisticResult.status.success) {
				if (this.launchMode >= 0) {
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("LogisticInfo", this.logisticResult);
					this.intent.putExtra("ActionItem", this.actionItem);
					this.intent.putExtra("ZID", this.actionItem.zid);
					this.intent.putExtra("ActionID", this.actionItem.actionId);
					this.intent.putExtra("SourceID", this.actionItem.sourceId);
					this.intent.putExtra("ActionParam", this.actionItem.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					// When history is not kept, setFlags overwrites existing flags with
					// no-history, so the screen leaves the back stack once the user navigates
					// away.
					if (!this.actionItem.keepHistory)
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					if (this.launchMode == 0)
						this.context.startActivity(this.intent);
					else if (this.launchMode == 1)
						((Activity)this.context).startActivityForResult(this.intent, 60234);
				} else {
					WeShopLogisticView logisticView = new WeShopLogisticView(this.context);
					logisticView.setLayoutParams(this.layoutParams);
					logisticView.setLogisticInfo((BaseActivity)this.context, this.logisticResult);
					this.container.addView(logisticView);
				}
			} else
				DialogUtil.showError((BaseActivity)this.context, logisticResult.status.message, logisticResult.status);
		} else
			DialogUtil.showError((Activity)this.context, this.context.getString(R.string.unknown_error), null);
		this.dialog.dismiss();
		super.onPostExecute(result);
	}
	private LogisticResponse loadLogistic() {
		try {
			// Any exception here, including one from a null action item, is only logged, and the
			// null result reaches the unknown-error branch.
			this.logisticResult = ApiClient.getLogistic(this.context, this.actionItem.actionParam);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this.logisticResult;
	}
}

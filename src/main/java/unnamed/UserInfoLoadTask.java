/*
 * AsyncTask that shows a loading dialog when constructed and fetches user info in the background.
 * On success it either launches BaseActivity with the info and action extras, or, for a negative
 * target, adds a WeShopUserInfoView to the given container. A failed or missing result shows an
 * error dialog, and the loading dialog is dismissed afterwards on every path.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.component.LayoutRelative;
import cn.zhui.client2672211.view.WeShopUserInfoView;

public final class UserInfoLoadTask extends AsyncTask {

	private Context context;
	private ActionItem action;
	/**
	 * A negative target embeds the view, 0 starts the activity and 1 starts it for a result with
	 * code 60234. Any other positive value builds the intent but starts nothing.
	 */
	private int target;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	/**
	 * Set on the background thread by loadInfo and read in onPostExecute.
	 */
	private LoadResult result;
	private String plusParams;
	private Intent intent;
	private LoadingDialog progressDialog;

	@Override
	protected final Object doInBackground(Object[] arg0) {
		return loadInfo();
	}

	@Override
	protected final void onPostExecute(Object result) {
		LoadResult info = (LoadResult) result;
		// Null when loadUserInfo threw before any result was stored.
		if (info != null) {
			if (info.status.success) {
				if (target >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("UserInfo", this.result);
					intent.putExtra("PlusParams", plusParams);
					intent.putExtra("ActionItem", action);

					intent.putExtra("ZID", action.zid);
					intent.putExtra("ActionID", action.actionId);
					intent.putExtra("SourceID", action.sourceId);
					intent.putExtra("ActionParam", action.actionParam);

					intent.putExtra("InnerItem", innerItem);

					// With keepHistory false the launched activity is not kept in the back stack
					// once the user leaves it.
					if (!action.keepHistory) intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

					if (target == 0) {
						context.startActivity(intent);
					} else if (target == 1) {
						((Activity) context).startActivityForResult(intent, 60234);
					}
				} else {
					// 加载到当前Activity中
					WeShopUserInfoView view = new WeShopUserInfoView(context);
					view.setLayoutParams(layoutParams);
					view.init((BaseActivity) context, this.result, plusParams);
					container.addView(view);
				}
			} else {
				// Both error paths cast the context to Activity, so the task needs an Activity
				// context.
				DialogUtil.showError((Activity) context, info.status.message, info.status);
			}
		} else {
			DialogUtil.showError((Activity) context, context.getString(R.string.unknown_error), null);
		}
		// Dismissal follows every branch, including the error dialogs.
		progressDialog.dismiss();
		super.onPostExecute(info);
	}

	public UserInfoLoadTask(Context context, ActionItem action, String plusParams, int target, InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.action = action;
		this.target = target;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.plusParams = plusParams;

		// The dialog is shown from the constructor, so the task must be created on the UI thread.
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}

	/**
	 * 加载信息
	 * 
	 * @return LoadResult
	 */
	private LoadResult loadInfo() {
		try {
			result = ApiClient.loadUserInfo(context);
		} catch (Exception ex) {
			// A thrown exception leaves result unchanged, which is null for a new task, so
			// onPostExecute reports the unknown error.
			ex.printStackTrace();
		}
		return result;
	}
}

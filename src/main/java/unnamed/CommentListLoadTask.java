/*
 * Fetches a comment list off the main thread and then shows it. The constructor opens a loading
 * dialog at once. doInBackground calls loadComments, which stores the response in the result
 * field. Back on the main thread, onPostExecute routes by displayMode: 0 starts an activity, 1
 * starts one for a result, and a negative value builds a comment list view inside the given
 * container. The dialog is dismissed at the end of every branch of onPostExecute.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.component.LayoutRelative;
import cn.zhui.client2672211.view.WeShopCommentListView;

public final class CommentListLoadTask extends AsyncTask {
	/**
	 * Holds the loaded response; the extras and the error message read this field, which is the
	 * same object that doInBackground returns.
	 */
	private CommentListResult result;
	private Intent intent;
	private Context context;
	private ActionItem requestItem;
	/**
	 * A negative value embeds a view in the container, while 0 and 1 start an activity; any other
	 * positive value builds the intent but starts nothing.
	 */
	private int displayMode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog progressDialog;

	@Override
	protected final Object doInBackground(Object[] objects) {
		return this.loadComments();
	}

	// Opens the comments in a new activity, or adds them to the container when displayMode is negative
	@Override
	protected final void onPostExecute(Object object) {
		CommentListResult listResult = (CommentListResult) object;
		// The value is null when the request threw before the result field was ever set, so only a
		// generic unknown-error message can be shown.
		if (listResult != null) {
			if (listResult.status.success) {
				if (this.displayMode >= 0) {
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("Comment", this.result);
					this.intent.putExtra("ActionItem", this.requestItem);
					this.intent.putExtra("ZID", this.requestItem.zid);
					this.intent.putExtra("ActionID", this.requestItem.actionId);
					this.intent.putExtra("SourceID", this.requestItem.sourceId);
					this.intent.putExtra("ActionParam", this.requestItem.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					// Without keepHistory, the started activity is not kept on the back stack once
					// the user leaves it.
					if (!this.requestItem.keepHistory) {
						// setFlags replaces any flags already on the intent.
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (this.displayMode == 0) {
						this.context.startActivity(this.intent);
					} else if (this.displayMode == 1) {
						((Activity) this.context).startActivityForResult(this.intent, 60234);
					}
				} else {
					WeShopCommentListView listView = new WeShopCommentListView(this.context);
					listView.setLayoutParams(this.layoutParams);
					// The context is cast to BaseActivity here, so the embedded mode needs the
					// task to be created from one.
					listView.setup((BaseActivity) this.context, this.requestItem, this.result);
					this.container.addView(listView);
				}
			} else {
				DialogUtil.showError((Activity) this.context, this.result.status.message, this.result.status);
			}
		} else {
			DialogUtil.showError((Activity) this.context, this.context.getString(R.string.unknown_error), null);
		}
		// Reached after the success, failure and null branches alike, so the dialog opened by the
		// constructor is closed whatever the outcome.
		this.progressDialog.dismiss();
		super.onPostExecute(listResult);
	}

	public CommentListLoadTask(Context context, ActionItem requestItem, int displayMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.requestItem = requestItem;
		this.displayMode = displayMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		// Shown as soon as the task is constructed, before execute is called.
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}

	/**
	 * Runs on the background thread. Request type 222 goes to the shop comment call, and every
	 * other type goes to the general one; both receive actionParam and the numbers 1 and 20. An
	 * exception is printed and swallowed, leaving result unchanged (null on a first run), which
	 * onPostExecute treats as an unknown error.
	 */
	private CommentListResult loadComments() {
		try {
			if (this.requestItem.type == 222) {
				this.result = ApiClient.getWeShopCommentList(this.context, this.requestItem.actionParam, 1, 20);
			} else {
				this.result = ApiClient.getCommentList(this.context, this.requestItem.actionParam, 1, 20);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this.result;
	}
}

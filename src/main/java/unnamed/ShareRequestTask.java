/*
 * Worker-thread share request for one clicked item, guarded by the activity's busy flag. It builds
 * the share2aiidnew URL from the action item JSON, title, share type, image URL and description,
 * and stores the parsed ActionResponse on the activity. On success it opens BaseActivity with a
 * type-3 ActionItem, the response and the share type, then finishes the share screen. On a failed
 * status or an exception it dismisses the loading dialog, clears the busy flag and posts a message
 * callback to the activity's handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client2672211.BaseActivity;
import cn.zhui.client2672211.ShareActivity;

import java.net.URLEncoder;

final class ShareRequestTask implements Runnable {
	final ShareItemClickListener parent;

	 ShareRequestTask(ShareItemClickListener shareitemclicklistener, int position) {
		parent = shareitemclicklistener;
		this.position = position;
	}

	private int position;

	public final void run() {
		try {
			// While the busy flag is set this run does nothing further.
			if (!ShareActivity.isBusy(parent.activity)) {
				ShareActivity.setBusy(parent.activity, true);

				ShareActivity shareActivity = parent.activity;
				Context baseContext = parent.activity.getBaseContext();
				String actionItem = ShareActivity.getActionItem(parent.activity).toJson();
				String title = ShareActivity.getShareTitle(parent.activity);
				int shareType = ((ShareItem) ShareActivity.getItems(parent.activity)
						.get(position)).shareType;
				String imgurl = ShareActivity.getImageUrl(parent.activity);
				String description = ShareActivity.getDescription(parent.activity);

				// The share type is an int and goes in as plain digits, for example &sharetype=2.
				String url = UrlConfig.getServerUrl(baseContext, "") + "/content/share2aiidnew."
						+ UrlConfig.extension + "?ActionItem=" + URLEncoder.encode(actionItem)
						+ "&title=" + URLEncoder.encode(title) + "&sharetype="+shareType+"&imgurl="+imgurl+"&description="
						+ URLEncoder.encode(description) + UrlConfig.getCommonParams(baseContext);

				ShareActivity.setResponse(shareActivity, new ActionResponse(HttpClient.request(
						baseContext, url, 0, true, false)));
				// The busy flag stays set on success because the share activity finishes.
				if (ShareActivity.getResponse(parent.activity).status.success) {
					Intent intent = new Intent(
							parent.activity.getBaseContext(),
							BaseActivity.class);
					// Only the type is set on this ActionItem; the response and share type travel
					// as separate extras.
					ActionItem actionitem = new ActionItem();
					actionitem.type = 3;
					intent.putExtra("ActionItem", actionitem);
					intent.putExtra("ApiFormShowList",
							ShareActivity.getResponse(parent.activity));
					intent.putExtra("ShareType",
							((ShareItem) ShareActivity
									.getItems(parent.activity).get(position)).shareType);

					parent.activity.startActivity(intent);
					ShareActivity.getLoadingDialog(parent.activity).dismiss();
					parent.activity.finish();
				} else {
					ShareActivity.getLoadingDialog(parent.activity).dismiss();
					ShareActivity.setBusy(parent.activity, false);
					// On a failed status the response's own message is shown through
					// ShareSuccessCallback.
					ShareActivity.getHandler(parent.activity).post(new ShareSuccessCallback(this));
				}
			}
		} catch (Exception e) {
			// An exception resets the same state as a failed status, then shows the exception text
			// through ShareErrorCallback.
			ShareActivity.getLoadingDialog(parent.activity).dismiss();
			ShareActivity.setBusy(parent.activity, false);
			ShareActivity.getHandler(parent.activity).post(new ShareErrorCallback(this, e));
			e.printStackTrace();
		}
	}
}

/*
 * Fetches action 0 for the zid held in a string resource, with a loading dialog shown from
 * construction until the result arrives. It then either reports an error or stores the two URLs
 * globally and hands the entry to the launcher activity.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2672211.MyApplication;
import cn.zhui.client2672211.R;
import cn.zhui.client2672211.main;

/** Loads the app's entry actions and links (the API form of action 0) for the launcher. */
public final class EntryLoadTask extends AsyncTask {
	private main activity;
	private LoadingDialog progress;

	public EntryLoadTask(main activity) {
		this.activity = activity;
		progress = LoadingDialog.create(activity);
		progress.show();
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		try {
			// A non-numeric zid makes parseInt throw; that exception and any load failure both
			// return null.
			return ApiClient.loadAction(activity, Integer.parseInt(activity.getString(R.string.zid)), 0, "", "", null, false);
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result) {
		progress.dismiss();
		ActionResponse entry = (ActionResponse) result;
		if (entry == null) {
			DialogUtil.showError(activity, activity.getString(R.string.unknown_error), null);
		} else if (!entry.status.success || entry.items.isEmpty()) {
			DialogUtil.showError(activity, entry.status.message, entry.status);
		} else {
			MyApplication.primaryUrl = entry.primaryUrl;
			MyApplication.secondaryUrl = entry.secondaryUrl;
			activity.showEntry(entry);
		}
	}
}

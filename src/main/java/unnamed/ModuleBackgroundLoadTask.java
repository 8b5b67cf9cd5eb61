/*
 * Fetches an image through HttpClient.getBitmap off the UI thread, then applies it as the target
 * view's background once the download returns.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

import cn.zhui.client2672211.BaseActivity;

/** Downloads a module's background image and sets it as the target's background. */
public final class ModuleBackgroundLoadTask extends AsyncTask<Object, Object, Bitmap> {
	private final BaseActivity activity;
	private final View target;
	private final String url;

	public ModuleBackgroundLoadTask(BaseActivity activity, View target, String url) {
		this.activity = activity;
		this.target = target;
		this.url = url;
	}

	@Override
	protected Bitmap doInBackground(Object... params) {
		// This runs on AsyncTask's worker thread, so the network call never blocks the UI.
		return HttpClient.getBitmap(activity, url);
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		// A null bitmap leaves the target's current background untouched.
		if (bitmap != null) {
			target.setBackground(new BitmapDrawable(activity.getResources(), bitmap));
		}
	}
}

/*
 * doInBackground fetches the bitmap off the UI thread through HttpClient.getBitmap. onPostExecute
 * runs on the UI thread and sets the result as the layout's background, so the view is touched
 * only there.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2672211.BaseActivity;

/** Downloads the tab strip image that the app lacks (server /img/tab/<name>.png) as the layout's background. */
final class TabBackgroundTask extends AsyncTask {
	private final BaseActivity activity;
	private final RelativeLayout layout;
	private final String name;

	TabBackgroundTask(BaseActivity activity, RelativeLayout layout, String name) {
		this.activity = activity;
		this.layout = layout;
		this.name = name;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		// The URL is the configured server URL plus /img/tab/, the name and .png; for example,
		// name "home" gives /img/tab/home.png.
		return HttpClient.getBitmap(activity, UrlConfig.getServerUrl(activity, "") + "/img/tab/" + name + ".png");
	}

	@Override
	protected void onPostExecute(Object bitmap) {
		// A failed download returns null and leaves the current background unchanged.
		if (bitmap != null) {
			layout.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) bitmap));
		}
	}
}

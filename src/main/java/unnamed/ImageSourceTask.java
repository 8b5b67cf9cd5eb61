package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import java.net.URLEncoder;

import cn.zhui.client2672211.R;

/** Finds the picture of a source id on the server and shows it in an image view or a WebView. */
public final class ImageSourceTask extends AsyncTask {
	private final Activity activity;
	private final String sourceId;
	private final View target;

	public ImageSourceTask(Activity activity, String sourceId, View target) {
		this.activity = activity;
		this.sourceId = sourceId;
		this.target = target;
	}

	/** The URL of the source id's picture, or null when the server has none. */
	static String loadUrl(Context context, String sourceId) throws Exception {
		String url = UrlConfig.getServerUrl(context, "") + "/content/ImageShow." + UrlConfig.extension + "?SourceID=" + URLEncoder.encode(sourceId == null ? "" : sourceId)
				+ UrlConfig.getCommonParams(context);
		JsonResponse response = HttpClient.request(context, url, 0, true, false);
		return new ActionResult(response.optJSONObject("StatusInfo")).success ? response.optString("imageUrl", null) : null;
	}

	protected final Object doInBackground(Object[] params) {
		try {
			String url = loadUrl(activity, sourceId);
			return url == null || target instanceof WebView ? url : HttpClient.getBitmap(activity, url);
		} catch (Exception e) {
			return null;
		}
	}

	protected final void onPostExecute(Object result) {
		if (result == null) {
			Toast.makeText(activity, R.string.unknown_error, Toast.LENGTH_LONG).show();
		} else if (target instanceof WebView) {
			((WebView) target).loadUrl((String) result);
		} else {
			((ImageView) target).setImageBitmap((Bitmap) result);
		}
	}
}

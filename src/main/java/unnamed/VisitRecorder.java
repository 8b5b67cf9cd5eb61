/*
 * Reports a visit off the UI thread: doInBackground builds a Visit request URL from the server
 * base, the encoded page URL, the type and the common parameters, then passes it to
 * HttpClient.request; any failure is dropped and the task returns null.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.net.URLEncoder;

/** Reports a visited page to the server off the UI thread. */
public final class VisitRecorder extends AsyncTask {
	private final Context context;
	private final String url;
	private final int type;

	public VisitRecorder(Context context, String url, int type) {
		this.context = context;
		this.url = url;
		this.type = type;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		try {
			// A null url is sent as an empty Url parameter, because URLEncoder.encode would throw
			// on null.
			HttpClient.request(context, UrlConfig.getServerUrl(context, "") + "/content/Visit." + UrlConfig.extension + "?Url=" + URLEncoder.encode(url == null ? "" : url, "UTF-8")
					+ "&Type=" + type + UrlConfig.getCommonParams(context), 0, false, true);
		} catch (Exception e) {
		}
		return null;
	}
}

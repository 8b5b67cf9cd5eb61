package unnamed;

import org.json.JSONObject;

import cn.zhui.client2672211.HtmlModeActivity;

/**
 * Starts the HTML mode: asks the server for its settings and hint icon, has the page wired and
 * loaded, and fades the hint out after its time once its image has come.
 */
public final class HtmlModeLoader implements Runnable {
	final HtmlModeActivity activity;

	public HtmlModeLoader(HtmlModeActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		JSONObject settings = new JSONObject();
		try {
			String url = UrlConfig.getServerUrl(activity, "") + "/utility/HtmlMode." + UrlConfig.extension + "?" + UrlConfig.getCommonParams(activity);
			JsonResponse answer = HttpClient.request(activity, url, 0, false, true);
			if (answer.getJSONObject("StatusInfo").optBoolean("success")) {
				if (answer.optJSONObject("settings") != null) {
					settings = answer.optJSONObject("settings");
				}
				JSONObject display = answer.optJSONObject("display");
				activity.display = display == null || display.optString("iconUrl").length() == 0 ? null : new HtmlModeActivity.Display(display);
			}
		} catch (Exception e) {
			activity.display = null;
		}
		activity.settings = new HtmlModeActivity.Settings(settings);
		activity.handler.post(new HtmlModeHolder(this));
		if (activity.display == null) {
			return;
		}
		try {
			HtmlModeActivity.getLoadLatch().await();
		} catch (InterruptedException e) {
			return;
		}
		if (HtmlModeActivity.hasImage(activity)) {
			activity.handler.postDelayed(HtmlModeActivity.getHideRunnable(activity), activity.display.delay);
		}
	}
}

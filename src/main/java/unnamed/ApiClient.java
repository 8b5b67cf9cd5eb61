package unnamed;

import android.content.Context;
import android.util.Log;

import java.net.URLEncoder;

import cn.zhui.client2672211.BaseActivity;

/** The platform's API: each call builds its request, fetches it and parses the answer. */
public final class ApiClient {
	public static void log(String tag, String message) {
		Log.d(tag, message);
	}

	public static void log(String message) {
		log("ZhuiDebug", message);
	}

	/** The image URL asking for that size; 0 keeps the original size. */
	public static String getImageUrl(Context context, String url, int width, int height) {
		if (url == null || url.length() == 0 || (width <= 0 && height <= 0)) {
			return url;
		}
		return url + (url.indexOf('?') < 0 ? "?" : "&") + "w=" + width + "&h=" + height;
	}

	/** The image URL asking for that width. */
	public static String getImageUrl(Context context, String url, int width) {
		return getImageUrl(context, url, width, 0);
	}

	/** An action's API form: its rows, follow-up actions and status. */
	public static ActionResponse loadAction(Context context, int zid, int actionId, String sourceId, String actionParam, ActionItem item, boolean refresh) throws Exception {
		String url = UrlConfig.getServerUrl(context, "") + "/content/ApiFormShowList." + UrlConfig.extension + "?ZID=" + zid + "&ActionID=" + actionId
				+ "&SourceID=" + URLEncoder.encode(sourceId == null ? "" : sourceId) + (actionParam == null ? "" : actionParam) + UrlConfig.getCommonParams(context);
		return new ActionResponse(HttpClient.request(context, url, 0, !refresh, refresh));
	}

	/** A page of an action's list (pageSize 0: the server's page size). */
	public static ListResult loadListPage(Context context, ActionItem item, String param, int page, int pageSize, boolean refresh) throws Exception {
		String url = UrlConfig.getServerUrl(context, "") + "/content/List." + UrlConfig.extension + "?ZID=" + item.zid + "&ActionID=" + item.actionId
				+ "&SourceID=" + URLEncoder.encode(item.sourceId == null ? "" : item.sourceId) + "&CurrentPage=" + page + "&PageSize=" + pageSize
				+ (item.targetId == 0 ? "" : "&TargetID=" + item.targetId) + (item.actionParam == null ? "" : item.actionParam) + (param == null ? "" : param)
				+ UrlConfig.getCommonParams(context);
		return new ListResult(HttpClient.request(context, url, 0, !refresh, refresh));
	}

	/** Page 1 of the list the screen shows, fetched afresh. */
	public static ListResult reloadList(BaseActivity activity) throws Exception {
		return loadListPage(activity, activity.actionItem, "", 1, 50, true);
	}
}

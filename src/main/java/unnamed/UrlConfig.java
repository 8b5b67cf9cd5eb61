package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

import java.net.URLEncoder;

import cn.zhui.client2672211.R;

/**
 * Where the platform's server is and what every request carries: the server URL is the setting
 * "server_url" (default: the string resource of that name), pages end in {@link #extension}.
 */
public final class UrlConfig {
	/** The page extension of the server's URLs. */
	public static String extension = "aspx";
	/** The login string the server gave at sign-in; empty when nobody is signed in. */
	public static String loginString = "";

	/** The server URL followed by the given path. */
	public static String getServerUrl(Context context, String path) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString("server_url", context.getString(R.string.server_url)) + path;
	}

	/** The parameters every request ends with, starting with "&". */
	public static String getCommonParams(Context context) {
		return "&zid=" + context.getString(R.string.zid) + "&loginstr=" + URLEncoder.encode(loginString);
	}
}

// Stand-in for the platform's HTTP server (stubs/server): not the platform's code.
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

/** Endpoints of the web start screen (its start-up ad) and of the HTML mode (settings, hint icon). */
public final class WebStart {
	private WebStart() {
	}

	static void register(StubServer s) {
		s.on("/utility/StartAd.aspx", WebStart::startAd);
		s.on("/utility/HtmlMode.aspx", WebStart::htmlMode);
	}

	/** The ad under "startAd" ("a" image, "g" actions), its paths made URLs of this server; none when it is empty. */
	static JSONObject startAd(Request r) throws Exception {
		JSONObject ad = r.data().object("startAd");
		if (ad.length() == 0)
			return Status.ok();
		JSONObject advert = new JSONObject(ad.toString());
		advert.put("a", r.url(advert.optString("a")));
		urls(r, advert.optJSONArray("g"));
		return Status.ok().put("advert", advert);
	}

	/** "htmlMode": its "settings", and its "display" hint icon when there is one. */
	static JSONObject htmlMode(Request r) throws Exception {
		JSONObject mode = r.data().object("htmlMode");
		JSONObject answer = Status.ok().put("settings", mode.optJSONObject("settings") == null ? new JSONObject() : mode.getJSONObject("settings"));
		JSONObject display = mode.optJSONObject("display");
		if (display != null) {
			display = new JSONObject(display.toString());
			display.put("iconUrl", r.url(display.optString("iconUrl")));
			urls(r, display.optJSONArray("actions"));
			answer.put("display", display);
		}
		return answer;
	}

	private static void urls(Request r, JSONArray actions) throws Exception {
		for (int i = 0; actions != null && i < actions.length(); i++)
			actions.getJSONObject(i).put("url", r.url(actions.getJSONObject(i).optString("url")));
	}
}

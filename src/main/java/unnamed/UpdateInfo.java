package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** Answer of /utility/Update: the latest version, its date and download URL. */
public final class UpdateInfo implements Serializable {
	public ActionResult status;
	public String version;
	public String date;
	public String url;

	public UpdateInfo(JSONObject o) {
		status = new ActionResult(o.optJSONObject("StatusInfo"));
		version = o.optString("version", null);
		date = o.optString("date", null);
		url = o.optString("url", null);
	}
}

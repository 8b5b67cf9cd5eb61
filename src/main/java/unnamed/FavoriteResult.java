package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Answer of adding or removing a favourite: status and the favourite concerned. */
public final class FavoriteResult {
	public ActionResult status;
	public UserAvatar entry;

	public FavoriteResult(String json) throws JSONException {
		JSONObject o = new JSONObject(json);
		status = new ActionResult(o.optJSONObject("StatusInfo"));
		JSONObject e = o.optJSONObject("entry");
		entry = e == null ? null : new UserAvatar(e);
	}
}

package unnamed;

import org.json.JSONObject;

/** Answer of adding a receiver: the status and the new receiver's id. */
public final class SaveResponse {
	public ActionResult result;
	public int id;

	public SaveResponse(JSONObject o) {
		result = new ActionResult(o.optJSONObject("StatusInfo"));
		id = o.optInt("id");
	}
}

package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A server status block ("StatusInfo"): success, message and the follow-up actions offered when
 * it failed (with a retry entry unless retryDisabled). A null object reads as a failure.
 */
public class ActionResult implements Serializable {
	public boolean success;
	public String message;
	public ArrayList actions = new ArrayList();
	public boolean retryDisabled;
	public int returnCode;
	public String status;

	/** From the JSON text of a status block; throws when there is none or it is not JSON. */
	public ActionResult(String json) throws JSONException {
		this(parse(json));
	}

	public ActionResult(JSONObject o) {
		if (o == null) {
			return;
		}
		success = o.optBoolean("success");
		message = o.optString("message", null);
		JSONArray a = o.optJSONArray("actions");
		for (int i = 0; a != null && i < a.length(); i++) {
			if (a.optJSONObject(i) != null) {
				actions.add(new ActionItem(a.optJSONObject(i)));
			}
		}
		retryDisabled = o.optBoolean("retryDisabled");
		returnCode = o.optInt("returnCode");
		status = o.optString("status", null);
	}

	private static JSONObject parse(String json) throws JSONException {
		if (json == null) {
			throw new JSONException("no StatusInfo");
		}
		return new JSONObject(json);
	}
}

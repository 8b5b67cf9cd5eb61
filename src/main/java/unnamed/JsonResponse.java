package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A server answer: one JSON object whose status block is under "StatusInfo". */
public final class JsonResponse extends JSONObject {
	public JsonResponse(String json) throws JSONException {
		super(json);
	}

	/** The JSON text of the object under the key, or null when there is none. */
	public final String getSection(String key) {
		JSONObject section = optJSONObject(key);
		return section == null ? null : section.toString();
	}
}

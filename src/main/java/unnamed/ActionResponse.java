package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** Answer of an API-form action (ApiClient.loadAction): status, its ActionItems and an extra parameter. */
public final class ActionResponse implements Serializable {
	public ActionResult status;
	public ArrayList items = new ArrayList();
	public String extra;

	public ActionResponse(JSONObject o) {
		status = new ActionResult(o.optJSONObject("StatusInfo"));
		JSONArray a = o.optJSONArray("items");
		for (int i = 0; a != null && i < a.length(); i++) {
			if (a.optJSONObject(i) != null) {
				items.add(new ActionItem(a.optJSONObject(i)));
			}
		}
		extra = o.optString("extra", null);
	}
}

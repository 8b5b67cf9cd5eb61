package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A cell of the personal centre's grid: its title and the action a tap runs. */
public final class PersonalCenterEntry implements Serializable {
	public String title;
	public ActionItem action;

	public PersonalCenterEntry(JSONObject o) {
		title = o.optString("title", null);
		JSONObject a = o.optJSONObject("action");
		action = a == null ? null : new ActionItem(a);
	}
}

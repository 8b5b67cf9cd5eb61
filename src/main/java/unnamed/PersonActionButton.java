package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A button of a person page: its label, whether it can be used, and the action it runs. */
public final class PersonActionButton implements Serializable {
	public String label;
	public boolean active;
	public ActionItem action;

	public PersonActionButton(JSONObject o) {
		label = o.optString("label", null);
		active = o.optBoolean("active");
		action = o.optJSONObject("action") == null ? null : new ActionItem(o.optJSONObject("action"));
	}
}

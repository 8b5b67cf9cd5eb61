package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A link of a WeShop item detail: the action it opens. */
public final class LinkItem implements Serializable {
	public ActionItem action;

	public LinkItem(JSONObject o) {
		JSONObject x = o.optJSONObject("action");
		action = x == null ? null : new ActionItem(x);
	}
}

package unnamed;

import org.json.JSONObject;

/** Answer of the cart summary: status and how many goods the cart holds. */
public final class CartCountResult {
	public ActionResult status;
	public int count;

	public CartCountResult(JSONObject o) {
		status = new ActionResult(o.optJSONObject("StatusInfo"));
		count = o.optInt("count");
	}
}

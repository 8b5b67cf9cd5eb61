package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** Answer of a cart change: status and the cart's item count after it. */
public final class CartChangeResult implements Serializable {
	public ActionResult status;
	public int cartCount;

	public CartChangeResult(JSONObject o) {
		status = new ActionResult(o.optJSONObject("StatusInfo"));
		cartCount = o.optInt("cartCount");
	}
}

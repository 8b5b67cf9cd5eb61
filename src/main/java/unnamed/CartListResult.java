package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** The user's cart: status, its rows (each shop's header before its products) and the checkout action the checked lines are added to. */
public final class CartListResult implements Serializable {
	public ActionResult status;
	public ArrayList items = new ArrayList();
	public ActionItem checkoutAction;

	public CartListResult(JSONObject o) {
		status = new ActionResult(o.optJSONObject("StatusInfo"));
		JSONObject c = o.optJSONObject("checkoutAction");
		checkoutAction = c == null ? null : new ActionItem(c);
		JSONArray a = o.optJSONArray("items");
		for (int i = 0; a != null && i < a.length(); i++)
			items.add(new CartItem(a.optJSONObject(i)));
	}
}

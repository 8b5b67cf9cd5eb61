package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** One page of my orders (ApiClient.getOrderList): status, the orders and the page count. */
public final class OrderListResult implements Serializable {
	public ActionResult status;
	public ArrayList orders = new ArrayList();
	public int pageCount;

	public OrderListResult(JSONObject o) {
		status = new ActionResult(o.optJSONObject("StatusInfo"));
		JSONArray a = o.optJSONArray("orders");
		for (int i = 0; a != null && i < a.length(); i++) {
			orders.add(new OrderGroup(a.optJSONObject(i)));
		}
		pageCount = o.optInt("pageCount");
	}
}

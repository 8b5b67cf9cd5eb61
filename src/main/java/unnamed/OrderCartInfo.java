package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The order cart of the checked cart lines: their groups by shop, the goods total, the receiver
 * (the default one, later the one picked), a follow-up action and the identity that makes the
 * submit happen once.
 */
public final class OrderCartInfo implements Serializable {
	public ActionResult status;
	public String cartId;
	public boolean hasReceiver;
	public Object receiver;
	public ActionItem action;
	public String orderIdentity;
	public double goodsTotal;
	public double total;
	public ArrayList<ArrayList<CartRow>> groups = new ArrayList<ArrayList<CartRow>>();

	public OrderCartInfo(JSONObject o) {
		status = new ActionResult(o.optJSONObject("StatusInfo"));
		cartId = o.optString("cartId", "");
		hasReceiver = o.optBoolean("hasReceiver");
		JSONObject r = o.optJSONObject("receiver");
		receiver = r == null ? null : new Receiver(r);
		JSONObject a = o.optJSONObject("action");
		action = a == null ? null : new ActionItem(a);
		orderIdentity = o.optString("orderIdentity", "");
		goodsTotal = o.optDouble("goodsTotal", 0);
		total = o.optDouble("total", 0);
		JSONArray g = o.optJSONArray("groups");
		for (int i = 0; g != null && i < g.length(); i++) {
			ArrayList<CartRow> rows = new ArrayList<CartRow>();
			JSONArray a2 = g.optJSONArray(i);
			for (int j = 0; a2 != null && j < a2.length(); j++)
				rows.add(new CartRow(a2.optJSONObject(j)));
			groups.add(rows);
		}
	}

	/** The receiver the server chose (the user's default): id, city, and the two lines shown. */
	public static final class Receiver implements Serializable {
		public long id;
		public int cityId;
		public String nameLine;
		public String address;

		public Receiver(JSONObject o) {
			id = o.optLong("id");
			cityId = o.optInt("cityId");
			nameLine = o.optString("nameLine", "");
			address = o.optString("address", "");
		}
	}
}

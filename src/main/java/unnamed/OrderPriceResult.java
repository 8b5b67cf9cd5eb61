package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** The price of a buy-now order (ApiClient.getOrderPrice): its freight and its coupon. */
public final class OrderPriceResult implements Serializable {
	public ActionResult status;
	public Freight freight;
	public Coupon coupon;

	public OrderPriceResult(JSONObject o) {
		status = new ActionResult(o.optJSONObject("StatusInfo"));
		freight = new Freight(o.optJSONObject("freight") == null ? new JSONObject() : o.optJSONObject("freight"));
		coupon = o.optJSONObject("coupon") == null ? null : new Coupon(o.optJSONObject("coupon"));
	}

	/** The freight: its entry (count 1, amount "0.00" where free; count 0 where not delivered). */
	public static final class Freight implements Serializable {
		public int count;
		public Amount item;

		public Freight(JSONObject o) {
			count = o.optInt("count");
			item = o.optJSONObject("item") == null ? null : new Amount(o.optJSONObject("item"));
		}
	}

	/** The coupon that applies, if any. */
	public static final class Coupon implements Serializable {
		public Amount item;

		public Coupon(JSONObject o) {
			item = o.optJSONObject("item") == null ? null : new Amount(o.optJSONObject("item"));
		}
	}

	/** An amount as the server writes it. */
	public static final class Amount implements Serializable {
		public String amount;

		public Amount(JSONObject o) {
			amount = o.optString("amount", null);
		}
	}
}

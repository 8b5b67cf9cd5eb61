package unnamed;

import org.json.JSONObject;

/** Answer of the order-cart submit: whether the orders wait for payment, and their trade ids. */
public final class SubmitResult {
	public ActionResult status;
	public boolean needPay;
	public String tradeIds;

	public SubmitResult(JSONObject o) {
		status = new ActionResult(o.optJSONObject("StatusInfo"));
		needPay = o.optBoolean("needPay");
		tradeIds = o.optString("tradeIds", "");
	}
}

package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A trade to pay (WsOrderPay): the order text handed to Alipay, b the Alipay public key that the
 * answer's signature is checked with, l the result code returned once paid.
 */
public final class PayInfo implements Serializable {
	public ActionResult status;
	public String orderInfo;
	public String b;
	public int l;

	public PayInfo(JSONObject o) {
		status = new ActionResult(o.optJSONObject("StatusInfo"));
		orderInfo = o.optString("orderInfo", null);
		b = o.optString("publicKey", null);
	}
}

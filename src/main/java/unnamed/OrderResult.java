/*
 * Holds the buy-now order to confirm, parsed from JSON: the status, whether an address is set
 * along with its id, region and receiver lines, the product, and the freight, discount and
 * currency symbol.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** The buy-now order to confirm (WsOrderConfirm): the product, the receiver and the prices. */
public final class OrderResult implements Serializable {
	public ActionResult status;
	public boolean hasAddress;
	public long addressId;
	public int regionId;
	public String receiverName;
	public String receiverMobile;
	public String receiverAddress;
	public Product product;
	/**
	 * Freight and discount are doubles that read 0 when absent, while the unit price stays a
	 * server string in Price.
	 */
	public double freight;
	public double discount;
	public String currencySymbol;

	public OrderResult(JSONObject o) {
		status = new ActionResult(o.optJSONObject("StatusInfo"));
		// When those keys are absent, hasAddress is false and addressId and regionId are 0.
		hasAddress = o.optBoolean("hasAddress");
		addressId = o.optLong("addressId");
		regionId = o.optInt("regionId");
		receiverName = o.optString("receiverName", null);
		receiverMobile = o.optString("receiverMobile", null);
		receiverAddress = o.optString("receiverAddress", null);
		// product is null when the JSON has no product object, so readers must check it before
		// use.
		product = o.optJSONObject("product") == null ? null : new Product(o.optJSONObject("product"));
		freight = o.optDouble("freight", 0);
		discount = o.optDouble("discount", 0);
		currencySymbol = o.optString("currencySymbol", null);
	}

	/** The product bought: ids, name, unit price, quantity and stock. */
	public static final class Product implements Serializable {
		public long goodsId;
		public long skuId;
		public String name;
		public String imageUrl;
		public Price price;
		public int quantity;
		public int stock;

		public Product(JSONObject o) {
			goodsId = o.optLong("goodsId");
			skuId = o.optLong("skuId");
			name = o.optString("name", null);
			imageUrl = o.optString("imageUrl", null);
			// price is likewise null when absent, and quantity and stock read 0.
			price = o.optJSONObject("price") == null ? null : new Price(o.optJSONObject("price"));
			quantity = o.optInt("quantity");
			stock = o.optInt("stock");
		}
	}

	/** A unit price as the server writes it. */
	public static final class Price implements Serializable {
		public String value;

		public Price(JSONObject o) {
			value = o.optString("value", null);
		}
	}
}

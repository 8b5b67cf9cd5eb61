package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** One row of the cart: a shop header (product null) or a product line of that shop. */
public final class CartItem implements Serializable {
	public Product product;
	public boolean checked;
	public int count;
	public int stock;
	public long cartId;
	public String title;
	public String priceText;
	public String imageUrl;
	public String statusText;
	public ActionItem action;

	public CartItem(JSONObject o) {
		JSONObject p = o.optJSONObject("product");
		product = p == null ? null : new Product(p);
		checked = o.optBoolean("checked");
		count = o.optInt("count");
		stock = o.optInt("stock");
		cartId = o.optLong("cartId");
		title = o.optString("title", null);
		priceText = o.optString("priceText", null);
		imageUrl = o.optString("imageUrl", null);
		statusText = o.optString("statusText", null);
		JSONObject a = o.optJSONObject("action");
		action = a == null ? null : new ActionItem(a);
	}

	/** The goods of a product line: unit price and its spec. */
	public static final class Product implements Serializable {
		public String price;
		public String summary;

		public Product(JSONObject o) {
			price = o.optString("price", "0");
			summary = o.optString("summary", null);
		}

		public String getSummary() {
			return summary == null ? "" : summary;
		}
	}
}

/*
 * Holds one goods line parsed from JSON. Missing ids read as 0, and a missing imageUrl or name
 * reads as null.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** One goods line of an order. */
public final class OrderGoodsItem implements Serializable {
	public long itemId;
	public long orderId;
	public String imageUrl;
	public String name;

	public OrderGoodsItem(JSONObject o) {
		itemId = o.optLong("itemId");
		orderId = o.optLong("orderId");
		imageUrl = o.optString("imageUrl", null);
		name = o.optString("name", null);
	}
}

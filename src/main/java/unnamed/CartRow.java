package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** One line of the order cart; the first line of a shop's group carries the group's freight text. */
public final class CartRow implements Serializable {
	public long groupId;
	public String shopName;
	public String title;
	public String priceText;
	public int count;
	public String imageUrl;
	public String yunfeiTitle;
	public String yunfeiDetail;

	public CartRow(JSONObject o) {
		groupId = o.optLong("groupId");
		shopName = o.optString("shopName", null);
		title = o.optString("title", null);
		priceText = o.optString("priceText", null);
		count = o.optInt("count");
		imageUrl = o.optString("imageUrl", null);
		yunfeiTitle = o.optString("yunfeiTitle", null);
		yunfeiDetail = o.optString("yunfeiDetail", null);
	}
}

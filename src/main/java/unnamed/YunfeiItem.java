package unnamed;

import org.json.JSONObject;

/** The freight of one shop group. */
public final class YunfeiItem {
	public long groupId;
	public CartItemInfo info;

	public YunfeiItem(JSONObject o) {
		groupId = o.optLong("groupId");
		info = new CartItemInfo(o.optJSONObject("info") == null ? new JSONObject() : o.optJSONObject("info"));
	}
}

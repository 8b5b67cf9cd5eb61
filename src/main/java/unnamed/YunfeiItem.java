/*
 * Parses one shop group's id and freight; a missing info object is parsed as an empty one, so info
 * is never null.
 */
package unnamed;

import org.json.JSONObject;

/** The freight of one shop group. */
public final class YunfeiItem {
	public long groupId;
	public YunfeiInfo info;

	public YunfeiItem(JSONObject o) {
		groupId = o.optLong("groupId");
		info = new YunfeiInfo(o.optJSONObject("info") == null ? new JSONObject() : o.optJSONObject("info"));
	}
}

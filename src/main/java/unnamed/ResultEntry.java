/*
 * Reads a comment row from JSON. The id falls back to 0, and each text field passes null as the
 * optString fallback, so an absent key stays null rather than "".
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A weibo comment or reply row. */
public final class ResultEntry implements Serializable {
	public long id;
	public String userName;
	public String avatarUrl;
	public String content;
	public String time;

	public ResultEntry(JSONObject o) {
		id = o.optLong("id");
		userName = o.optString("userName", null);
		avatarUrl = o.optString("avatarUrl", null);
		content = o.optString("content", null);
		time = o.optString("time", null);
	}
}

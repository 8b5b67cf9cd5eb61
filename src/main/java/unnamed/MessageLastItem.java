package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A conversation in the list: the other user (id, name, avatar), its newest message and unread count. */
public final class MessageLastItem implements Serializable {
	public long id;
	public String name;
	public int unreadCount;
	public String content;
	public String time;
	public String avatarUrl;

	public MessageLastItem(JSONObject o) {
		id = o.optLong("id");
		name = o.optString("name", null);
		unreadCount = o.optInt("unreadCount");
		content = o.optString("content", null);
		time = o.optString("time", null);
		avatarUrl = o.optString("avatarUrl", null);
	}
}

package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** One message of a conversation; a blank one (id 0) is the "load older" row. */
public final class MessageItem implements Serializable {
	public long id;
	public boolean isSelf;
	/** The sender, whose home page the avatar opens. */
	public long uid;
	public String avatarUrl;
	public String content;
	/** Never null; "" hides the time. */
	public String time = "";
	/** The picture's MessageImage id, 0 when none. */
	public long imageId;

	public MessageItem() {
	}

	public MessageItem(JSONObject o) {
		id = o.optLong("id");
		isSelf = o.optBoolean("isSelf");
		uid = o.optLong("uid");
		avatarUrl = o.optString("avatarUrl", null);
		content = o.optString("content", null);
		time = o.optString("time", "");
		imageId = o.optLong("imageId");
	}
}

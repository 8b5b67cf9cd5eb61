package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A picture sent in a conversation, shown in the history's preview panel. */
public final class MessageImage implements Serializable {
	public long id;
	public String imageUrl;
	public String title;
	public Info info;

	public MessageImage(JSONObject o) {
		id = o.optLong("id");
		imageUrl = o.optString("imageUrl", null);
		title = o.optString("title", null);
		JSONObject i = o.optJSONObject("info");
		info = new Info(i == null ? new JSONObject() : i);
	}

	/** The picture's description. */
	public static final class Info implements Serializable {
		private final String text;

		public Info(JSONObject o) {
			text = o.optString("text", "");
		}

		public String getText() {
			return text;
		}
	}
}

package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A module-page entry: its actions, image, title, subtitle and the linked info (null when absent). */
public final class ItemGroup implements Serializable {
	public ArrayList items = new ArrayList();
	public String image;
	public String title;
	public String subtitle;
	public Info info;

	public ItemGroup(JSONObject o) {
		JSONArray a = o.optJSONArray("items");
		for (int i = 0; a != null && i < a.length(); i++) {
			if (a.optJSONObject(i) != null) {
				items.add(new ActionItem(a.optJSONObject(i)));
			}
		}
		image = o.optString("image", null);
		title = o.optString("title", null);
		subtitle = o.optString("subtitle", null);
		JSONObject x = o.optJSONObject("info");
		info = x == null ? null : new Info(x);
	}

	/** What the entry links to; type 2 is a content. */
	public static final class Info implements Serializable {
		public int type;
		public Content content;

		public Info(JSONObject o) {
			type = o.optInt("type");
			JSONObject x = o.optJSONObject("content");
			content = x == null ? null : new Content(x);
		}
	}

	/** A linked content's pictures. */
	public static final class Content implements Serializable {
		public Cover cover;
		public String thumbUrl;

		public Content(JSONObject o) {
			JSONObject x = o.optJSONObject("cover");
			cover = x == null ? null : new Cover(x);
			thumbUrl = o.optString("thumbUrl", null);
		}
	}

	/** A cover picture. */
	public static final class Cover implements Serializable {
		public String url;

		public Cover(JSONObject o) {
			url = o.optString("url", null);
		}
	}
}

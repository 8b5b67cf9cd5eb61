package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A personal-center record: the user (info), a goods picture (goods) and grid entries (content);
 * each part is null when absent.
 */
public final class ResultItem implements Serializable {
	public Info info;
	public Goods goods;
	public Content content;

	public ResultItem(JSONObject o) {
		JSONObject x = o.optJSONObject("info");
		info = x == null ? null : new Info(x);
		x = o.optJSONObject("goods");
		goods = x == null ? null : new Goods(x);
		x = o.optJSONObject("content");
		content = x == null ? null : new Content(x);
	}

	/** A user. */
	public static final class Info implements Serializable {
		public long uid;
		public String avatarUrl;

		public Info(JSONObject o) {
			uid = o.optLong("uid");
			avatarUrl = o.optString("avatarUrl", null);
		}
	}

	/** A goods entry; picture is null when it has none. */
	public static final class Goods implements Serializable {
		public String picture;

		public Goods(JSONObject o) {
			picture = o.optString("picture", null);
		}
	}

	/** PersonalCenterEntry grid cells. */
	public static final class Content implements Serializable {
		public ArrayList entries = new ArrayList();

		public Content(JSONObject o) {
			JSONArray a = o.optJSONArray("entries");
			for (int i = 0; a != null && i < a.length(); i++) {
				if (a.optJSONObject(i) != null) {
					entries.add(new PersonalCenterEntry(a.optJSONObject(i)));
				}
			}
		}
	}
}

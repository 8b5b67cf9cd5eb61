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

	/** A user: id, avatar, name, level, VIP mark, points and balance. */
	public static final class Info implements Serializable {
		public long uid;
		public String avatarUrl;
		public String nickname;
		public String level;
		public boolean vip;
		public int points;
		public String balance;

		public Info(JSONObject o) {
			uid = o.optLong("uid");
			avatarUrl = o.optString("avatarUrl", null);
			nickname = o.optString("nickname", null);
			level = o.optString("level", null);
			vip = o.optBoolean("vip");
			points = o.optInt("points");
			balance = o.optString("balance", null);
		}
	}

	/** A goods entry: title and price; picture is null when it has none. */
	public static final class Goods implements Serializable {
		public String picture;
		public String title;
		public String price;

		public Goods(JSONObject o) {
			picture = o.optString("picture", null);
			title = o.optString("title", null);
			price = o.optString("price", null);
		}
	}

	/** PersonalCenterEntry grid cells. */
	public static final class Content implements Serializable {
		public ArrayList<PersonalCenterEntry> entries = new ArrayList<PersonalCenterEntry>();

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

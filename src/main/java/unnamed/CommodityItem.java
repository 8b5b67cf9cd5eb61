package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A commodity row of a list, map or shake: texts, image, actions, the styled-cell layout and the
 * map/shake detail (each null when absent). Not final: list placeholder rows extend it.
 */
public class CommodityItem implements Serializable {
	public String imageUrl;
	public String title;
	public String subtitle;
	public String description;
	public ArrayList actions = new ArrayList();
	public Layout layout;
	public Detail detail;

	public CommodityItem() {
	}

	public CommodityItem(JSONObject o) {
		imageUrl = o.optString("imageUrl", null);
		title = o.optString("title", null);
		subtitle = o.optString("subtitle", null);
		description = o.optString("description", null);
		JSONArray a = o.optJSONArray("actions");
		for (int i = 0; a != null && i < a.length(); i++) {
			if (a.optJSONObject(i) != null) {
				actions.add(new ActionItem(a.optJSONObject(i)));
			}
		}
		JSONObject x = o.optJSONObject("layout");
		layout = x == null ? null : new Layout(x);
		x = o.optJSONObject("detail");
		detail = x == null ? null : new Detail(x);
	}

	/** Cell style; type 1 is the styled cell drawn from detail. */
	public static final class Layout implements Serializable {
		public int type;
		public LayoutDetail detail;

		public Layout(JSONObject o) {
			type = o.optInt("type");
			JSONObject x = o.optJSONObject("detail");
			detail = x == null ? null : new LayoutDetail(x);
		}
	}

	/** What a styled cell shows; tabStyle n picks the drawable "tab_n" (0 = none). */
	public static final class LayoutDetail implements Serializable {
		public String imageUrl;
		public String title;
		public int tabStyle;
		public String price;
		public String originalPrice;
		public String label;

		public LayoutDetail(JSONObject o) {
			imageUrl = o.optString("imageUrl", null);
			title = o.optString("title", null);
			tabStyle = o.optInt("tabStyle");
			price = o.optString("price", null);
			originalPrice = o.optString("originalPrice", null);
			label = o.optString("label", null);
		}
	}

	/** Map place and shake-result blocks. */
	public static final class Detail implements Serializable {
		public MapItem mapItem;
		public BannerInfo bannerInfo;
		public LinkInfo linkInfo;
		public ActionInfo actionInfo;

		public Detail(JSONObject o) {
			JSONObject x = o.optJSONObject("mapItem");
			mapItem = x == null ? null : new MapItem(x);
			x = o.optJSONObject("bannerInfo");
			bannerInfo = x == null ? null : new BannerInfo(x);
			x = o.optJSONObject("linkInfo");
			linkInfo = x == null ? null : new LinkInfo(x);
			x = o.optJSONObject("actionInfo");
			actionInfo = x == null ? null : new ActionInfo(x);
		}
	}

	/** A place on the map and its card (extra "mapitem"); latitude and longitude are decimal text. */
	public static final class MapItem implements Serializable {
		public String latitude;
		public String longitude;
		public String title;
		public String subtitle;
		public String description;
		public String phone;
		public String imageUrl;

		public MapItem(JSONObject o) {
			latitude = o.optString("latitude", null);
			longitude = o.optString("longitude", null);
			title = o.optString("title", null);
			subtitle = o.optString("subtitle", null);
			description = o.optString("description", null);
			phone = o.optString("phone", null);
			imageUrl = o.optString("imageUrl", null);
		}
	}

	/** Shake result, banner form. */
	public static final class BannerInfo implements Serializable {
		public String imageUrl;
		public String title;
		public boolean flagged;
		public String subtitle;
		public String note;

		public BannerInfo(JSONObject o) {
			imageUrl = o.optString("imageUrl", null);
			title = o.optString("title", null);
			flagged = o.optBoolean("flagged");
			subtitle = o.optString("subtitle", null);
			note = o.optString("note", null);
		}
	}

	/** Shake result, link form. */
	public static final class LinkInfo implements Serializable {
		public String iconUrl;
		public String name;
		public String content;
		public String imageUrl;

		public LinkInfo(JSONObject o) {
			iconUrl = o.optString("iconUrl", null);
			name = o.optString("name", null);
			content = o.optString("content", null);
			imageUrl = o.optString("imageUrl", null);
		}
	}

	/** Shake result, action form. */
	public static final class ActionInfo implements Serializable {
		public String imageUrl;
		public String title;
		public String description;

		public ActionInfo(JSONObject o) {
			imageUrl = o.optString("imageUrl", null);
			title = o.optString("title", null);
			description = o.optString("description", null);
		}
	}
}

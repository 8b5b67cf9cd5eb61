/*
 * Parses an item-detail answer into nested serializable parts. A missing sub-object is replaced by
 * an empty JSONObject in object(), so every nested constructor runs and its fields take their opt
 * defaults. Single actions come from action() and are null when absent, so callers must check
 * them. String arrays are appended through strings().
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A WeShop item's detail (WsItemDetails, extra "WeShopItemInfo"): the item, its shop, promo links,
 * detail pictures, comments' more action and the two-state sign-in toggle.
 */
public final class ItemDetail implements Serializable {
	public ActionResult result;
	public Item item;
	public Shop shop;
	/**
	 * Holds LinkItem entries; array entries that are not objects are skipped.
	 */
	public ArrayList links = new ArrayList();
	/**
	 * Holds the picture entries as strings.
	 */
	public ArrayList pictures = new ArrayList();
	public Comments comments;
	public Toggle detail;

	public ItemDetail(JSONObject o) {
		result = new ActionResult(o.optJSONObject("StatusInfo"));
		// Because object() never returns null, Item's fields default when "item" is absent, for
		// example itemId 0 and title null.
		item = new Item(object(o, "item"));
		shop = new Shop(object(o, "shop"));
		JSONArray a = o.optJSONArray("links");
		for (int i = 0; a != null && i < a.length(); i++) {
			if (a.optJSONObject(i) != null) {
				links.add(new LinkItem(a.optJSONObject(i)));
			}
		}
		strings(o.optJSONArray("pictures"), pictures);
		comments = new Comments(object(o, "comments"));
		detail = new Toggle(object(o, "detail"));
	}

	private static JSONObject object(JSONObject o, String key) {
		JSONObject x = o.optJSONObject(key);
		return x == null ? new JSONObject() : x;
	}

	/**
	 * Returns null rather than an empty action, so an absent action stays distinguishable.
	 */
	private static ActionItem action(JSONObject o, String key) {
		JSONObject x = o.optJSONObject(key);
		return x == null ? null : new ActionItem(x);
	}

	private static void strings(JSONArray a, List list) {
		for (int i = 0; a != null && i < a.length(); i++) {
			// Non-string entries are added in their text form.
			list.add(a.optString(i));
		}
	}

	/** The item: pictures, title, price, favourites and what buying it runs. */
	public static final class Item implements Serializable {
		public long itemId;
		public long groupId;
		public String title;
		public double price;
		public Currency currency;
		public List<String> pictureUrls = new ArrayList<String>();
		public boolean favorited;
		/**
		 * Read independently of favorites, so it need not equal favorites.size().
		 */
		public int favoriteCount;
		public ArrayList favorites = new ArrayList();
		public ActionItem itemAction;

		public Item(JSONObject o) {
			itemId = o.optLong("itemId");
			groupId = o.optLong("groupId");
			title = o.optString("title", null);
			// Falls back to 0 when the price is missing or not numeric.
			price = o.optDouble("price", 0);
			currency = new Currency(object(o, "currency"));
			strings(o.optJSONArray("pictureUrls"), pictureUrls);
			favorited = o.optBoolean("favorited");
			favoriteCount = o.optInt("favoriteCount");
			JSONArray a = o.optJSONArray("favorites");
			for (int i = 0; a != null && i < a.length(); i++) {
				if (a.optJSONObject(i) != null) {
					favorites.add(new UserAvatar(a.optJSONObject(i)));
				}
			}
			itemAction = action(o, "itemAction");
		}
	}

	/** The price's currency. */
	public static final class Currency implements Serializable {
		public String symbol;

		public Currency(JSONObject o) {
			// Defaults to an empty symbol, so the price can be shown without a null check.
			symbol = o.optString("symbol", "");
		}
	}

	/** The item's shop and its owner. */
	public static final class Shop implements Serializable {
		public long shopId;
		public String name;
		public long userId;
		public long ownerUserId;
		public ActionItem contactAction;

		public Shop(JSONObject o) {
			shopId = o.optLong("shopId");
			name = o.optString("name", null);
			userId = o.optLong("userId");
			ownerUserId = o.optLong("ownerUserId");
			contactAction = action(o, "contactAction");
		}
	}

	/** The item's comments: the newest few (CommentItem, null when none) and the action that opens all of them. */
	public static final class Comments implements Serializable {
		/**
		 * Stays null when the array is missing or empty, because it is created only on the first
		 * entry; callers test null, not emptiness.
		 */
		public ArrayList list;
		public ActionItem moreAction;

		public Comments(JSONObject o) {
			JSONArray a = o.optJSONArray("list");
			for (int i = 0; a != null && i < a.length(); i++) {
				if (list == null) {
					list = new ArrayList();
				}
				// Entries are not filtered here; a non-object entry reaches CommentItem as null.
				list.add(new CommentItem(a.optJSONObject(i)));
			}
			moreAction = action(o, "moreAction");
		}
	}

	/** The sign-in toggle: the request of each state, and which one is shown. */
	public static final class Toggle implements Serializable {
		public ActionItem currentPage;
		public ActionItem backupPage;
		/**
		 * False when the answer omits it.
		 */
		public boolean showingFirst;

		public Toggle(JSONObject o) {
			currentPage = action(o, "currentPage");
			backupPage = action(o, "backupPage");
			showingFirst = o.optBoolean("showingFirst");
		}
	}
}

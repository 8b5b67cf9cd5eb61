// Stand-in for the platform's HTTP server (stubs/server): not the platform's code.
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Endpoints of the WeShop item detail: the detail, favourites, the shop sign-in toggle, and the cart
 * count and login check that the detail page runs on load.
 */
public final class Items {
	private Items() {
	}

	static void register(StubServer s) {
		s.on("/weshop/item/WsItemDetails.aspx", Items::details);
		s.on("/weshop/item/WsUserFavAdd.aspx", Items::favoriteAdd);
		s.on("/weshop/item/WsUserFavDel.aspx", Items::favoriteDelete);
		s.on("/weshop/shop/WsShopSignIn.aspx", r -> sign(r, true));
		s.on("/weshop/shop/WsShopSignCancel.aspx", r -> sign(r, false));
		s.on("/weshop/order/WsShopCartListSimple.aspx", Items::cartCount);
		s.on("/weshop/login/WsUserLoginCheck.aspx", Items::loginCheck);
	}

	static JSONObject details(Request r) throws Exception {
		JSONObject item = r.data().find("items", "itemId", r.param("itemId"));
		if (item == null)
			return Status.fail("商品不存在");
		long itemId = item.getLong("itemId");
		JSONObject shop = r.data().find("shops", "shopId", item.optLong("shopId"));
		if (shop == null)
			return Status.fail("店铺不存在");
		Data.User u = r.user();
		JSONArray favorites = new JSONArray();
		int count = 0;
		JSONArray all = r.data().list("favorites");
		for (int i = all.length() - 1; i >= 0; i--) {
			JSONObject f = all.getJSONObject(i);
			if (f.getLong("itemId") == itemId && count++ < 6)
				favorites.put(entry(r, f));
		}
		JSONObject detail = new JSONObject().put("itemId", itemId).put("groupId", item.optLong("groupId")).put("title", item.optString("title"))
				.put("price", item.optDouble("price")).put("currency", new JSONObject().put("symbol", "￥")).put("pictureUrls", urls(r, item.optJSONArray("pictureUrls")))
				.put("favorited", u != null && favorite(r, itemId, u.uid) >= 0).put("favoriteCount", count).put("favorites", favorites)
				.put("itemAction", item.optJSONObject("itemAction"));
		long shopId = shop.getLong("shopId");
		JSONObject toggle = new JSONObject().put("currentPage", new JSONObject().put("url", r.url("/weshop/shop/WsShopSignCancel.aspx?shopId=" + shopId)))
				.put("backupPage", new JSONObject().put("url", r.url("/weshop/shop/WsShopSignIn.aspx?shopId=" + shopId)))
				.put("showingFirst", u != null && signIn(r, shopId, u.uid) >= 0);
		return Status.ok().put("item", detail).put("shop", shop).put("links", item.optJSONArray("links") == null ? new JSONArray() : item.getJSONArray("links"))
				.put("pictures", urls(r, item.optJSONArray("pictures"))).put("comments", Comments.newest(r, String.valueOf(itemId)).put("moreAction", item.optJSONObject("commentsAction")))
				.put("detail", toggle);
	}

	static JSONObject favoriteAdd(Request r) throws Exception {
		Data.User u = r.user();
		if (u == null)
			return Status.fail("请先登录");
		JSONObject item = r.data().find("items", "itemId", r.param("ItemId"));
		if (item == null)
			return Status.fail("商品不存在");
		if (favorite(r, item.getLong("itemId"), u.uid) >= 0)
			return Status.fail("已经收藏过了");
		JSONObject f = new JSONObject().put("id", r.data().nextId()).put("itemId", item.getLong("itemId")).put("uid", u.uid).put("avatarUrl", u.avatarUrl);
		r.data().list("favorites").put(f);
		return Status.ok().put("entry", entry(r, f));
	}

	static JSONObject favoriteDelete(Request r) throws Exception {
		Data.User u = r.user();
		if (u == null)
			return Status.fail("请先登录");
		int at = favorite(r, r.intParam("ItemId", -1), u.uid);
		if (at < 0)
			return Status.fail("没有收藏这件商品");
		JSONObject f = (JSONObject) r.data().list("favorites").remove(at);
		return Status.ok().put("entry", entry(r, f));
	}

	/** Signs the user in at the shop (on) or cancels the sign-in; answers the request of the other state. */
	static JSONObject sign(Request r, boolean on) throws Exception {
		Data.User u = r.user();
		if (u == null)
			return Status.fail("请先登录");
		long shopId = r.intParam("shopId", -1);
		if (r.data().find("shops", "shopId", shopId) == null)
			return Status.fail("店铺不存在");
		int at = signIn(r, shopId, u.uid);
		if (on == at >= 0)
			return Status.fail(on ? "已经签到了" : "还没有签到");
		if (on) {
			r.data().list("shopSignIns").put(new JSONObject().put("shopId", shopId).put("uid", u.uid));
			return Status.ok().put("detailPage", new JSONObject().put("url", r.url("/weshop/shop/WsShopSignCancel.aspx?shopId=" + shopId)));
		}
		r.data().list("shopSignIns").remove(at);
		return Status.ok().put("altPage", new JSONObject().put("url", r.url("/weshop/shop/WsShopSignIn.aspx?shopId=" + shopId)));
	}

	/** How many lines the user's cart holds (0 for nobody signed in). */
	static JSONObject cartCount(Request r) throws Exception {
		Data.User u = r.user();
		int count = 0;
		JSONArray carts = r.data().list("carts");
		for (int i = 0; u != null && i < carts.length(); i++)
			if (carts.getJSONObject(i).optLong("uid") == u.uid)
				count++;
		return Status.ok().put("count", count);
	}

	static JSONObject loginCheck(Request r) throws Exception {
		Data.User u = r.user();
		if (u == null)
			return Status.fail("未登录");
		return Status.ok().put("userId", u.uid).put("token", u.loginstr).put("userName", u.nickname == null ? u.userName : u.nickname);
	}

	private static int favorite(Request r, long itemId, long uid) {
		JSONArray all = r.data().list("favorites");
		for (int i = 0; i < all.length(); i++)
			if (all.optJSONObject(i).optLong("itemId") == itemId && all.optJSONObject(i).optLong("uid") == uid)
				return i;
		return -1;
	}

	private static int signIn(Request r, long shopId, long uid) {
		JSONArray all = r.data().list("shopSignIns");
		for (int i = 0; i < all.length(); i++)
			if (all.optJSONObject(i).optLong("shopId") == shopId && all.optJSONObject(i).optLong("uid") == uid)
				return i;
		return -1;
	}

	private static JSONObject entry(Request r, JSONObject f) throws Exception {
		return new JSONObject().put("id", f.getLong("id")).put("uid", f.getLong("uid")).put("avatarUrl", r.url(f.optString("avatarUrl")));
	}

	private static JSONArray urls(Request r, JSONArray paths) {
		JSONArray a = new JSONArray();
		for (int i = 0; paths != null && i < paths.length(); i++)
			a.put(r.url(paths.optString(i)));
		return a;
	}
}

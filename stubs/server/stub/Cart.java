// Stand-in for the platform's HTTP server (stubs/server): not the platform's code.
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The cart on the "carts" state (one line per entry: cartId, uid, itemId, count): the list grouped
 * by shop, the quantity change within the item's stock, and the delete.
 */
public final class Cart {
	private Cart() {
	}

	static void register(StubServer s) {
		s.on("/weshop/order/WsShopCartList.aspx", Cart::list);
		s.on("/weshop/order/WsShopCartEditNum.aspx", Cart::editNum);
		s.on("/weshop/order/WsShopCartDel.aspx", Cart::delete);
	}

	/** The user's lines, each shop's header row before its products. */
	static JSONObject list(Request r) throws Exception {
		Data.User u = r.user();
		if (u == null)
			return Status.fail("请先登录");
		JSONArray rows = new JSONArray();
		JSONArray shops = r.data().list("shops");
		for (int s = 0; s < shops.length(); s++) {
			JSONObject shop = shops.getJSONObject(s);
			boolean header = false;
			JSONArray carts = r.data().list("carts");
			for (int i = 0; i < carts.length(); i++) {
				JSONObject line = carts.getJSONObject(i);
				JSONObject item = r.data().find("items", "itemId", line.optLong("itemId"));
				if (line.optLong("uid") != u.uid || item == null || item.optLong("shopId") != shop.optLong("shopId"))
					continue;
				if (!header) {
					rows.put(new JSONObject().put("title", shop.optString("name")).put("statusText", shop.optString("name")));
					header = true;
				}
				double price = item.optDouble("price");
				JSONArray pictures = item.optJSONArray("pictureUrls");
				rows.put(new JSONObject().put("cartId", line.optLong("cartId")).put("title", item.optString("title")).put("count", line.optInt("count", 1))
						.put("stock", stock(item)).put("priceText", "￥" + String.format("%.2f", price))
						.put("imageUrl", pictures == null ? "" : r.url(pictures.optString(0)))
						.put("product", new JSONObject().put("price", String.valueOf(price)).put("summary", line.optString("spec", "")))
						.put("action", new JSONObject().put("zid", 2672211).put("type", 8).put("sourceId", String.valueOf(item.optLong("itemId"))).put("keepHistory", true)));
			}
		}
		return Status.ok().put("items", rows).put("checkoutAction", new JSONObject().put("zid", 2672211).put("type", 45).put("title", "结算").put("keepHistory", true));
	}

	static JSONObject editNum(Request r) throws Exception {
		Data.User u = r.user();
		if (u == null)
			return Status.fail("请先登录");
		JSONObject line = line(r, u);
		if (line == null)
			return Status.fail("购物车里没有这件商品");
		int num = r.intParam("Num", 0);
		JSONObject item = r.data().find("items", "itemId", line.optLong("itemId"));
		if (num <= 0)
			return Status.fail("购买数量必须大于0");
		if (item == null || num > stock(item))
			return Status.fail("库存不足");
		line.put("count", num);
		return Status.ok();
	}

	/** Removes the line; answers how many lines the cart still holds. */
	static JSONObject delete(Request r) throws Exception {
		Data.User u = r.user();
		if (u == null)
			return Status.fail("请先登录");
		JSONObject line = line(r, u);
		if (line == null)
			return Status.fail("购物车里没有这件商品");
		JSONArray carts = r.data().list("carts");
		int count = 0;
		for (int i = carts.length() - 1; i >= 0; i--) {
			if (carts.getJSONObject(i) == line)
				carts.remove(i);
			else if (carts.getJSONObject(i).optLong("uid") == u.uid)
				count++;
		}
		return Status.ok().put("cartCount", count);
	}

	private static JSONObject line(Request r, Data.User u) {
		JSONArray carts = r.data().list("carts");
		for (int i = 0; i < carts.length(); i++) {
			JSONObject line = carts.optJSONObject(i);
			if (line.optString("cartId").equals(r.param("cartid")) && line.optLong("uid") == u.uid)
				return line;
		}
		return null;
	}

	private static int stock(JSONObject item) {
		return item.optInt("stock", 99);
	}
}

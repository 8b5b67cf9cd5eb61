// Stand-in for the platform's HTTP server (stubs/server): not the platform's code.
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

/** Endpoints of lists: a page of an action's list, and the WeShop favourites of the user. */
public final class Lists {
	private Lists() {
	}

	static void register(StubServer s) {
		s.on("/content/List.aspx", Lists::list);
		s.on("/weshop/item/WsItemFavList.aspx", Lists::favorites);
	}

	/** The list of an action (key "lists", by actionId, or by categoryId when TargetID is given) with its sub-category actions; a list with source "favorites" is the user's favourites. */
	static JSONObject list(Request r) throws Exception {
		JSONObject shake = r.data().find("shakes", "actionId", r.param("ActionID"));
		if (shake != null)
			return Shake.draw(shake);
		String target = r.param("TargetID");
		JSONObject list = target != null ? r.data().find("lists", "categoryId", target) : r.data().find("lists", "actionId", r.param("ActionID"));
		if (list == null)
			return Status.fail("列表" + (target != null ? target : r.param("ActionID")) + "不存在");
		if ("favorites".equals(list.optString("source")))
			return favorites(r);
		JSONObject answer = list.has("images") ? page(r, "images", list.getJSONArray("images"))
				: page(r, "commodities", list.optJSONArray("commodities") == null ? new JSONArray() : list.getJSONArray("commodities"));
		return answer.put("actions", list.optJSONArray("actions") == null ? new JSONArray() : list.getJSONArray("actions"));
	}

	/** The favourites of the logged-in user (key "favorites": {uid, itemId}) as rows of their items, newest first. */
	static JSONObject favorites(Request r) throws Exception {
		Data.User u = r.user();
		if (u == null)
			return Status.fail("请先登录");
		JSONArray all = r.data().list("favorites");
		JSONArray mine = new JSONArray();
		for (int i = all.length() - 1; i >= 0; i--) {
			JSONObject item = r.data().find("items", "itemId", all.getJSONObject(i).optLong("itemId"));
			if (all.getJSONObject(i).optLong("uid") == u.uid && item != null) {
				JSONObject open = new JSONObject().put("zid", 2672211).put("sourceId", String.valueOf(item.getLong("itemId"))).put("type", 8).put("title", "查看详情");
				mine.put(new JSONObject().put("imageUrl", item.getJSONArray("pictureUrls").optString(0)).put("title", item.optString("title"))
						.put("subtitle", String.format("¥%.2f", item.optDouble("price"))).put("actions", new JSONArray().put(open)));
			}
		}
		return page(r, "commodities", mine);
	}

	/** The rows of the requested page (PageSize 0: 50 rows) with its paging block. */
	private static JSONObject page(Request r, String key, JSONArray rows) throws Exception {
		int size = r.intParam("PageSize", 0);
		if (size <= 0)
			size = 50;
		int page = Math.max(1, r.intParam("CurrentPage", 1));
		JSONArray part = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(rows.length(), page * size); i++)
			part.put(rows.get(i));
		int count = Math.max(1, (rows.length() + size - 1) / size);
		return Status.ok().put(key, part)
				.put("pageInfo", new JSONObject().put("page", page).put("pageCount", count).put("totalCount", rows.length()));
	}
}

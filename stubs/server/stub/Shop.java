// Stand-in for the platform's HTTP server (stubs/server): not the platform's code.
package stub;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Endpoints of the shop home (a shop's categories, its goods searched and paged), of sharing (each
 * share recorded under "shares") and of the picture viewers (a source id's picture).
 */
public final class Shop {
	private Shop() {
	}

	static void register(StubServer s) {
		s.on("/weshop/shop/wsindex.aspx", Shop::index);
		s.on("/weshop/shop/WsSearchItems.aspx", Shop::search);
		s.on("/content/share2aiidnew.aspx", Shop::share);
		s.on("/content/ImageShow.aspx", Shop::image);
	}

	static JSONObject index(Request r) throws Exception {
		JSONObject shop = r.data().find("weshops", "shopId", r.param("shopId"));
		if (shop == null)
			return Status.fail("店铺不存在");
		return Status.ok().put("title", shop.getString("title")).put("categories", shop.getJSONArray("categories"));
	}

	/** The shop's goods in category cid (0 = all) with that tag, whose title or category is the keywords; one page. */
	static JSONObject search(Request r) throws Exception {
		JSONObject shop = r.data().find("weshops", "shopId", r.param("shopId"));
		if (shop == null)
			return Status.fail("店铺不存在");
		long cid = r.intParam("cid", 0);
		String tag = r.param("tag") == null ? "" : r.param("tag");
		String keywords = r.param("keywords") == null ? "" : r.param("keywords").trim();
		JSONArray goods = shop.getJSONArray("goods");
		List<JSONObject> found = new ArrayList<>();
		for (int i = 0; i < goods.length(); i++) {
			JSONObject g = goods.getJSONObject(i);
			JSONObject[] path = categoryPath(shop.getJSONArray("categories"), g.getLong("cid"));
			boolean inCategory = cid == 0 || path[0].getLong("id") == cid || path[1] != null && path[1].getLong("id") == cid;
			boolean named = keywords.isEmpty() || g.getString("title").contains(keywords) || path[0].getString("name").equals(keywords)
					|| path[1] != null && path[1].getString("name").equals(keywords);
			if (inCategory && named && (tag.isEmpty() || tag.equals(g.optString("tag"))))
				found.add(g);
		}
		int size = Math.max(1, r.intParam("PageSize", 20));
		int page = Math.max(1, r.intParam("CurrentPage", 1));
		int pages = (found.size() + size - 1) / size;
		JSONArray items = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
			JSONObject g = found.get(i);
			JSONObject open = new JSONObject().put("zid", 2672211).put("type", 8).put("sourceId", String.valueOf(g.getLong("itemId"))).put("actionParam", "")
					.put("title", g.getString("title")).put("keepHistory", true);
			items.put(new JSONObject().put("imageUrl", r.url(g.getString("imageUrl"))).put("title", g.getString("title"))
					.put("subtitle", String.format("¥%.2f", g.getDouble("price"))).put("actions", new JSONArray().put(open)));
		}
		return Status.ok().put("items", items).put("page", new JSONObject().put("totalCount", found.size()).put("totalPages", pages));
	}

	/** The category with that id and its parent (null for a top category). */
	private static JSONObject[] categoryPath(JSONArray categories, long id) throws Exception {
		for (int i = 0; i < categories.length(); i++) {
			JSONObject c = categories.getJSONObject(i);
			if (c.getLong("id") == id)
				return new JSONObject[] { c, null };
			JSONArray children = c.optJSONArray("children");
			for (int j = 0; children != null && j < children.length(); j++)
				if (children.getJSONObject(j).getLong("id") == id)
					return new JSONObject[] { children.getJSONObject(j), c };
		}
		throw new IllegalStateException("分类" + id + "不存在");
	}

	/** Records a share of an action (WeChat friends 1, moments 2, Weibo 3) and answers its form. */
	static JSONObject share(Request r) throws Exception {
		String title = r.param("title") == null ? "" : r.param("title").trim();
		int type = r.intParam("sharetype", 0);
		if (title.isEmpty())
			return Status.fail("分享标题不能为空");
		if (type < 1 || type > 3)
			return Status.fail("不支持的分享方式");
		JSONObject action = new JSONObject(r.param("ActionItem"));
		long id = r.data().nextId();
		Data.User user = r.user();
		r.data().list("shares").put(new JSONObject().put("id", id).put("uid", user == null ? 0 : user.uid).put("sharetype", type).put("title", title)
				.put("imgurl", r.param("imgurl")).put("description", r.param("description")).put("actionItem", action));
		JSONArray rows = new JSONArray().put(new JSONObject().put("kind", "input").put("name", "content").put("title", "分享内容").put("hint", title).put("maxLength", 140));
		return Status.ok().put("title", title).put("rows", rows).put("items", new JSONArray()).put("extra", String.valueOf(id));
	}

	/** The picture of a source id: a seeded picture, or the source id itself when it is a picture's path or URL. */
	static JSONObject image(Request r) throws Exception {
		String id = r.param("SourceID");
		JSONObject image = r.data().find("images", "sourceId", id);
		if (image != null)
			return Status.ok().put("imageUrl", r.url(image.getString("imageUrl")));
		if (id != null && (id.startsWith("/img/") || id.startsWith("http")))
			return Status.ok().put("imageUrl", r.url(id));
		return Status.fail("图片不存在");
	}
}

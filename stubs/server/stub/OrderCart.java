// Stand-in for the platform's HTTP server (stubs/server): not the platform's code.
package stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The order cart on the "carts" state: the checked lines grouped by shop with the user's default
 * receiver ("receivers"), the freight per shop for a receiver's city (free from 99.00, else 8.00;
 * city 0 is not served), and the submit that turns the lines into unpaid "orders" (in the shape Orders reads) once per
 * order identity.
 */
public final class OrderCart {
	private OrderCart() {
	}

	static void register(StubServer s) {
		s.on("/weshop/order/WsOrderCart.aspx", OrderCart::open);
		s.on("/weshop/order/WsOrderCartYunfeiCalculator.aspx", OrderCart::yunfei);
		s.on("/weshop/order/WsOrderCartSubmit.aspx", OrderCart::submit);
	}

	static JSONObject open(Request r) throws Exception {
		Data.User u = r.user();
		if (u == null)
			return Status.fail("请先登录");
		List<JSONObject> lines = lines(r, u, r.param("CartID"));
		if (lines == null)
			return Status.fail("请选择要结算的商品");
		JSONObject receiver = null;
		boolean hasReceiver = false;
		JSONArray receivers = r.data().list("receivers");
		for (int i = 0; i < receivers.length(); i++) {
			JSONObject o = receivers.getJSONObject(i);
			if (o.optLong("uid") == u.uid) {
				hasReceiver = true;
				if (receiver == null || o.optBoolean("isDefault"))
					receiver = o;
			}
		}
		JSONArray groups = new JSONArray();
		double goods = 0, total = 0;
		for (List<JSONObject> shopLines : byShop(r, lines)) {
			JSONArray rows = new JSONArray();
			long shopId = 0;
			for (JSONObject line : shopLines) {
				JSONObject item = r.data().find("items", "itemId", line.optLong("itemId"));
				shopId = item.optLong("shopId");
				JSONObject shop = r.data().find("shops", "shopId", shopId);
				rows.put(new JSONObject().put("groupId", shopId).put("shopName", shop == null ? "" : shop.optString("name")).put("title", item.optString("title"))
						.put("priceText", "￥" + String.format("%.2f", item.optDouble("price"))).put("count", line.optInt("count", 1)));
			}
			double sum = sum(r, shopLines);
			goods += sum;
			JSONObject info = freight(sum, receiver == null ? 0 : receiver.optInt("cityId"));
			JSONObject first = rows.getJSONObject(0);
			if (receiver == null) {
				first.put("yunfeiTitle", "运费").put("yunfeiDetail", "请选择收货地址");
			} else {
				first.put("yunfeiTitle", info.optInt("state") == 1 ? info.optString("message") : "运费").put("yunfeiDetail",
						info.optInt("state") == 1 ? info.getJSONObject("fee").optString("text") : info.optString("message"));
				if (info.optInt("state") == 1)
					total += info.getJSONObject("fee").optDouble("value");
			}
			groups.put(rows);
		}
		String identity = "OC" + r.data().nextId();
		r.data().list("orderIdentities").put(new JSONObject().put("identity", identity).put("uid", u.uid).put("used", false));
		JSONObject answer = Status.ok().put("cartId", r.param("CartID")).put("hasReceiver", hasReceiver).put("groups", groups).put("goodsTotal", goods)
				.put("total", goods + total).put("orderIdentity", identity)
				.put("action", new JSONObject().put("zid", 2672211).put("type", 9).put("title", "返回购物车").put("keepHistory", true));
		if (receiver != null)
			answer.put("receiver", new JSONObject().put("id", receiver.optLong("id")).put("cityId", receiver.optInt("cityId"))
					.put("nameLine", "收货人： " + receiver.optString("receiverName") + "  " + receiver.optString("mobile")).put("address", receiver.optString("fullAddress")));
		return answer;
	}

	static JSONObject yunfei(Request r) throws Exception {
		Data.User u = r.user();
		if (u == null)
			return Status.fail("请先登录");
		List<JSONObject> lines = lines(r, u, r.param("cartId"));
		if (lines == null)
			return Status.fail("购物车里没有这些商品");
		JSONArray items = new JSONArray();
		for (List<JSONObject> shopLines : byShop(r, lines)) {
			long shopId = r.data().find("items", "itemId", shopLines.get(0).optLong("itemId")).optLong("shopId");
			items.put(new JSONObject().put("groupId", shopId).put("info", freight(sum(r, shopLines), r.intParam("cityId", 0))));
		}
		return Status.ok().put("items", items);
	}

	/** Makes one unpaid order per shop from the lines, with that shop's seller note, and takes the lines out of the cart. */
	static JSONObject submit(Request r) throws Exception {
		Data.User u = r.user();
		if (u == null)
			return Status.fail("请先登录");
		JSONObject identity = r.data().find("orderIdentities", "identity", r.param("OrderIdentity"));
		if (identity == null || identity.optLong("uid") != u.uid)
			return Status.fail("订单已失效，请重新结算");
		if (identity.optBoolean("used"))
			return Status.fail("订单已提交，请勿重复提交");
		JSONObject receiver = r.data().find("receivers", "id", r.param("ReceiverId"));
		if (receiver == null || receiver.optLong("uid") != u.uid)
			return Status.fail("请填写收货地址！");
		List<JSONObject> lines = lines(r, u, r.param("CartID"));
		if (lines == null)
			return Status.fail("购物车里没有这些商品");
		StringBuilder tids = new StringBuilder();
		for (List<JSONObject> shopLines : byShop(r, lines)) {
			long shopId = r.data().find("items", "itemId", shopLines.get(0).optLong("itemId")).optLong("shopId");
			JSONObject info = freight(sum(r, shopLines), receiver.optInt("cityId"));
			double fee = info.optInt("state") == 1 ? info.getJSONObject("fee").optDouble("value") : 0;
			JSONArray goods = new JSONArray();
			for (JSONObject line : shopLines)
				goods.put(new JSONObject().put("itemId", line.optLong("itemId")).put("num", line.optInt("count", 1)));
			long tid = r.data().nextId();
			String note = r.param("sellerComment_" + shopId);
			JSONObject shop = r.data().find("shops", "shopId", shopId);
			r.data().list("orders").put(new JSONObject().put("id", tid).put("uid", u.uid).put("sellerUid", shop == null ? 0 : shop.optLong("userId")).put("status", 0)
					.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())).put("goods", goods).put("tracking", new JSONArray())
					.put("receiverId", receiver.optLong("id")).put("amount", sum(r, shopLines) + fee).put("sellerComment", note == null ? "" : note));
			tids.append(tids.length() == 0 ? "" : ",").append(tid);
		}
		JSONArray carts = r.data().list("carts");
		for (int i = carts.length() - 1; i >= 0; i--)
			if (lines.contains(carts.getJSONObject(i)))
				carts.remove(i);
		identity.put("used", true);
		return Status.ok().put("needPay", true).put("tradeIds", tids.toString());
	}

	/** The user's cart lines of the comma-separated ids, or null when one is not in the cart. */
	private static List<JSONObject> lines(Request r, Data.User u, String ids) {
		if (ids == null || ids.isEmpty())
			return null;
		List<JSONObject> lines = new ArrayList<>();
		for (String id : ids.split(",")) {
			JSONObject line = r.data().find("carts", "cartId", id.trim());
			if (line == null || line.optLong("uid") != u.uid)
				return null;
			lines.add(line);
		}
		return lines;
	}

	private static List<List<JSONObject>> byShop(Request r, List<JSONObject> lines) {
		List<List<JSONObject>> groups = new ArrayList<>();
		List<Long> shops = new ArrayList<>();
		for (JSONObject line : lines) {
			long shopId = r.data().find("items", "itemId", line.optLong("itemId")).optLong("shopId");
			int at = shops.indexOf(shopId);
			if (at < 0) {
				shops.add(shopId);
				groups.add(new ArrayList<>());
				at = shops.size() - 1;
			}
			groups.get(at).add(line);
		}
		return groups;
	}

	private static double sum(Request r, List<JSONObject> lines) {
		double sum = 0;
		for (JSONObject line : lines)
			sum += r.data().find("items", "itemId", line.optLong("itemId")).optDouble("price") * line.optInt("count", 1);
		return sum;
	}

	private static JSONObject freight(double goods, int cityId) throws Exception {
		if (cityId <= 0)
			return new JSONObject().put("state", -1).put("message", "该地区暂不配送");
		if (goods >= 99)
			return new JSONObject().put("state", 0).put("message", "满99元包邮");
		return new JSONObject().put("state", 1).put("message", "快递").put("fee", new JSONObject().put("value", "8.00").put("text", "￥8.00"));
	}
}

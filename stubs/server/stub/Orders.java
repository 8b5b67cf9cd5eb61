// Stand-in for the platform's HTTP server (stubs/server): not the platform's code.
package stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Endpoints of buy now, my orders, logistics, payment and following a seller, on the orders under
 * "orders" (buyer uid, seller, status 0 unpaid .. 3 done, 4 refund, goods, amount with freight, tracking steps hours ago), the
 * receivers under "receivers" (by uid), the freight table "orderFreight" and the coupons "orderCoupons".
 */
public final class Orders {
	private static final String[] STATUS = { "待付款", "待发货", "已发货", "已完成", "退款中" };
	/** The FilterType of each status, as the user centre's order buttons send them (待付款, 待发货, 待收货, 待评价, 退款/售后). */
	private static final List<Integer> FILTERS = Arrays.asList(3, 5, 4, 8, 6);

	private Orders() {
	}

	static void register(StubServer s) {
		s.on("/weshop/order/WsOrderConfirm.aspx", Orders::confirm);
		s.on("/weshop/order/WsOrderPrice.aspx", Orders::price);
		s.on("/weshop/order/WsOrderList.aspx", Orders::list);
		s.on("/weshop/order/WsLogistic.aspx", Orders::logistic);
		s.on("/weshop/order/WsOrderPay.aspx", Orders::pay);
		s.on("/weshop/user/WsFollow.aspx", Orders::follow);
	}

	/** The buy-now order of num of item itemId, priced to the user's first receiver. */
	static JSONObject confirm(Request r) throws Exception {
		Data.User u = r.user();
		if (u == null)
			return Status.fail("请先登录");
		JSONObject item = r.data().find("items", "itemId", r.param("itemId"));
		if (item == null)
			return Status.fail("商品不存在");
		int num = Math.max(1, r.intParam("num", 1));
		JSONObject receiver = r.data().find("receivers", "uid", u.uid);
		JSONObject answer = Status.ok().put("hasAddress", receiver != null).put("currencySymbol", "¥");
		if (receiver != null)
			answer.put("addressId", receiver.getLong("id")).put("regionId", receiver.getInt("cityId")).put("receiverName", receiver.getString("receiverName"))
					.put("receiverMobile", receiver.getString("mobile")).put("receiverAddress", receiver.getString("fullAddress"));
		double goods = item.getDouble("price") * num;
		answer.put("freight", Math.max(0, freight(r, receiver))).put("discount", coupon(r, goods));
		return answer.put("product", new JSONObject().put("goodsId", item.getLong("itemId")).put("skuId", 0).put("name", item.getString("title"))
				.put("imageUrl", r.url(item.getJSONArray("pictureUrls").getString(0))).put("price", new JSONObject().put("value", String.format("%.2f", item.getDouble("price"))))
				.put("quantity", num).put("stock", item.optInt("stock", 99)));
	}

	/** Freight and coupon of Num of goodsId sent to the receiver AddressId. */
	static JSONObject price(Request r) throws Exception {
		Data.User u = r.user();
		if (u == null)
			return Status.fail("请先登录");
		JSONObject item = r.data().find("items", "itemId", r.param("goodsId"));
		if (item == null)
			return Status.fail("商品不存在");
		int num = r.intParam("Num", 1);
		if (num < 1 || num > item.optInt("stock", 99))
			return Status.fail("库存不足");
		JSONObject receiver = r.data().find("receivers", "id", r.param("AddressId"));
		if (receiver == null || receiver.getLong("uid") != u.uid)
			return Status.fail("收货地址不存在");
		double freight = freight(r, receiver);
		double coupon = coupon(r, item.getDouble("price") * num);
		JSONObject answer = Status.ok().put("freight", new JSONObject().put("count", freight < 0 ? 0 : 1).put("item", new JSONObject().put("amount", String.format("%.2f", freight))));
		if (coupon > 0)
			answer.put("coupon", new JSONObject().put("item", new JSONObject().put("amount", String.format("%.2f", coupon))));
		return answer;
	}

	/** The freight to the receiver's region: its own amount, else the table's default; -1 where neither delivers. */
	private static double freight(Request r, JSONObject receiver) {
		JSONObject table = r.data().object("orderFreight");
		JSONObject regions = table.optJSONObject("regions");
		String region = receiver == null ? "" : String.valueOf(receiver.optInt("cityId"));
		return regions != null && regions.has(region) ? regions.optDouble(region) : table.optDouble("default", -1);
	}

	/** The largest coupon whose minimum the goods amount reaches. */
	private static double coupon(Request r, double goods) {
		JSONArray coupons = r.data().list("orderCoupons");
		double best = 0;
		for (int i = 0; i < coupons.length(); i++) {
			JSONObject c = coupons.optJSONObject(i);
			if (goods >= c.optDouble("minAmount") && c.optDouble("amount") > best)
				best = c.optDouble("amount");
		}
		return best;
	}

	/** One page of the user's orders of FilterType (see FILTERS; 8 the done ones not evaluated yet; others all), newest first. */
	static JSONObject list(Request r) throws Exception {
		Data.User u = r.user();
		if (u == null)
			return Status.fail("请先登录");
		int status = FILTERS.indexOf(r.intParam("FilterType", 0));
		List<JSONObject> found = new ArrayList<>();
		JSONArray all = r.data().list("orders");
		for (int i = all.length() - 1; i >= 0; i--) {
			JSONObject o = all.getJSONObject(i);
			if (o.getLong("uid") == u.uid && (status < 0 || o.getInt("status") == status && (status != 3 || r.data().find("evaluations", "orderId", o.getLong("id")) == null)))
				found.add(o);
		}
		int size = Math.max(1, r.intParam("PageSize", 20));
		int page = Math.max(1, r.intParam("CurrentPage", 1));
		JSONArray orders = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++)
			orders.put(order(r, found.get(i)));
		return Status.ok().put("pageCount", (found.size() + size - 1) / size).put("orders", orders);
	}

	private static JSONObject order(Request r, JSONObject o) throws Exception {
		long id = o.getLong("id");
		JSONObject shop = r.data().find("shops", "userId", o.getLong("sellerUid"));
		JSONArray goods = new JSONArray();
		JSONArray lines = o.getJSONArray("goods");
		for (int i = 0; i < lines.length(); i++) {
			JSONObject item = r.data().find("items", "itemId", lines.getJSONObject(i).getLong("itemId"));
			goods.put(new JSONObject().put("itemId", item.getLong("itemId")).put("orderId", id).put("name", item.getString("title"))
					.put("imageUrl", r.url(item.getJSONArray("pictureUrls").getString(0))));
		}
		JSONArray actions = new JSONArray();
		if (o.getInt("status") == 0) {
			actions.put(action(r, "联系卖家", 14, "&toUID=" + o.getLong("sellerUid"), "/weshop/message/WsMessage.aspx?toUID=" + o.getLong("sellerUid")));
			actions.put(action(r, "付款", 12, "&TID=" + id + "&toUID=" + o.getLong("sellerUid"), "/weshop/order/WsOrderPay.aspx?TID=" + id));
		} else {
			actions.put(action(r, "查看物流", 11, "&OID=" + id, "/weshop/order/WsLogistic.aspx?OID=" + id));
		}
		return new JSONObject().put("id", id).put("title", shop == null ? "" : shop.getString("name")).put("time", o.getString("time"))
				.put("status", new JSONObject().put("name", STATUS[o.getInt("status")])).put("goods", goods).put("actions", actions).put("toUserId", o.getLong("sellerUid"));
	}

	private static JSONObject action(Request r, String title, int type, String param, String url) throws Exception {
		return new JSONObject().put("zid", 2672211).put("type", type).put("title", title).put("actionParam", param).put("url", r.url(url)).put("keepHistory", true);
	}

	/** The user's sent orders to pick from, and the tracking of the one of OrderCode (or OID; else the newest). */
	static JSONObject logistic(Request r) throws Exception {
		Data.User u = r.user();
		if (u == null)
			return Status.fail("请先登录");
		String code = r.param("OrderCode");
		String oid = r.param("OID");
		JSONArray all = r.data().list("orders");
		JSONObject chosen = null;
		List<JSONObject> sent = new ArrayList<>();
		for (int i = all.length() - 1; i >= 0; i--) {
			JSONObject o = all.getJSONObject(i);
			if (o.getLong("uid") != u.uid || o.getInt("status") < 2)
				continue;
			sent.add(o);
			if (code != null && !code.isEmpty() ? code.equals(o.getString("orderCode")) : oid != null ? oid.equals(String.valueOf(o.getLong("id"))) : chosen == null)
				chosen = o;
		}
		if (chosen == null)
			return Status.fail("没有物流信息");
		JSONArray orders = new JSONArray();
		for (JSONObject o : sent) {
			JSONObject item = r.data().find("items", "itemId", o.getJSONArray("goods").getJSONObject(0).getLong("itemId"));
			orders.put(new JSONObject().put("type", 11).put("title", item.getString("title")).put("orderCode", o.getString("orderCode")).put("selected", o == chosen));
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long now = System.currentTimeMillis();
		JSONArray entries = new JSONArray();
		JSONArray steps = chosen.getJSONArray("tracking");
		for (int i = 0; i < steps.length(); i++) {
			JSONObject step = steps.getJSONObject(i);
			entries.put(new JSONObject().put("time", format.format(new Date(now - step.getLong("hoursAgo") * 3600000L))).put("description", step.getString("description")));
		}
		return Status.ok().put("orders", orders).put("data", new JSONObject().put("entries", entries));
	}

	/** The trade of the user's unpaid orders TID (or TIDs, comma separated), for Alipay. */
	static JSONObject pay(Request r) throws Exception {
		Data.User u = r.user();
		if (u == null)
			return Status.fail("请先登录");
		String ids = r.param("TIDs") != null ? r.param("TIDs") : r.param("TID");
		double total = 0;
		for (String id : ids == null ? new String[0] : ids.split(",")) {
			JSONObject o = r.data().find("orders", "id", id.trim());
			if (o == null || o.getLong("uid") != u.uid || o.getInt("status") != 0)
				return Status.fail("订单不存在或已付款");
			total += o.getDouble("amount");
		}
		if (total == 0)
			return Status.fail("订单不存在或已付款");
		return Status.ok().put("orderInfo", "partner=\"stub\"&out_trade_no=\"" + ids + "\"&total_fee=\"" + String.format("%.2f", total) + "\"")
				.put("publicKey", r.data().object("alipay").optString("publicKey", ""));
	}

	/** Follows the user toUID. */
	static JSONObject follow(Request r) throws Exception {
		Data.User u = r.user();
		if (u == null)
			return Status.fail("请先登录");
		String to = r.param("toUID");
		if (to == null || r.data().find("shops", "userId", to) == null)
			return Status.fail("用户不存在");
		JSONObject follows = r.data().object("follows");
		JSONArray mine = follows.optJSONArray(String.valueOf(u.uid));
		if (mine == null)
			follows.put(String.valueOf(u.uid), mine = new JSONArray());
		for (int i = 0; i < mine.length(); i++)
			if (to.equals(mine.optString(i)))
				return Status.ok().put("StatusInfo", new JSONObject().put("success", true).put("message", "已关注"));
		mine.put(to);
		return Status.ok().put("StatusInfo", new JSONObject().put("success", true).put("message", "关注成功"));
	}
}

// Stand-in for the platform's HTTP server (stubs/server): not the platform's code.
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Endpoints of the receiver addresses and the city picker: each user's receivers are under "receivers"
 * (one record per receiver, with its owner's uid), the place tree under "cities" ({id, parentId, name};
 * the provinces' parent is 1).
 */
public final class Address {
	private Address() {
	}

	static void register(StubServer s) {
		s.on("/weshop/user/WsCityList.aspx", Address::cityList);
		s.on("/weshop/user/WsReceiverList.aspx", Address::receiverList);
		s.on("/weshop/user/WsReceiverAdd.aspx", r -> save(r, null));
		s.on("/weshop/user/WsReceiverEdit.aspx", Address::edit);
	}

	static JSONObject cityList(Request r) throws Exception {
		int parent = r.intParam("ParentID", 0);
		if (parent != 1 && r.data().find("cities", "id", parent) == null)
			return Status.fail("没有这个地区");
		JSONArray cities = new JSONArray();
		JSONArray all = r.data().list("cities");
		for (int i = 0; i < all.length(); i++) {
			JSONObject c = all.getJSONObject(i);
			if (c.getInt("parentId") == parent)
				cities.put(new JSONObject().put("id", c.getInt("id")).put("name", c.getString("name")));
		}
		return Status.ok().put("hasCities", cities.length() > 0).put("cities", cities);
	}

	static JSONObject receiverList(Request r) throws Exception {
		Data.User u = r.user();
		if (u == null)
			return Status.fail("请先登录");
		JSONArray receivers = new JSONArray();
		JSONArray all = r.data().list("receivers");
		for (int i = 0; i < all.length(); i++)
			if (all.getJSONObject(i).getLong("uid") == u.uid)
				receivers.put(all.getJSONObject(i));
		return Status.ok().put("hasData", receivers.length() > 0).put("receivers", receivers);
	}

	static JSONObject edit(Request r) throws Exception {
		Data.User u = r.user();
		JSONObject old = r.data().find("receivers", "id", r.intParam("ReceiverId", 0));
		if (u == null || old == null || old.getLong("uid") != u.uid)
			return Status.fail("收货地址不存在");
		return save(r, old);
	}

	/** Checks the fields and writes them into the receiver (a new one when null); a default one makes the others not default. */
	static JSONObject save(Request r, JSONObject receiver) throws Exception {
		Data.User u = r.user();
		if (u == null)
			return Status.fail("请先登录");
		JSONObject province = place(r, "Province", 1), city = place(r, "City", r.intParam("Province", 0)), district = place(r, "District", r.intParam("City", 0));
		if (province == null || city == null || district == null)
			return Status.fail("所在地区不正确");
		for (String name : new String[] { "address", "receiverName", "mobileNumber", "postCode" })
			if (r.param(name) == null || r.param(name).trim().isEmpty())
				return Status.fail("请填写完整的收货信息");
		JSONArray all = r.data().list("receivers");
		boolean first = receiverList(r).getJSONArray("receivers").length() == 0;
		if (receiver == null) {
			receiver = new JSONObject().put("id", (int) r.data().nextId()).put("uid", u.uid);
			all.put(receiver);
		}
		boolean isDefault = first || "true".equals(r.param("IsDefault"));
		if (isDefault)
			for (int i = 0; i < all.length(); i++)
				if (all.getJSONObject(i).getLong("uid") == u.uid)
					all.getJSONObject(i).put("isDefault", false);
		receiver.put("provinceId", province.getInt("id")).put("cityId", city.getInt("id")).put("districtId", district.getInt("id"))
				.put("address", r.param("address")).put("receiverName", r.param("receiverName")).put("mobile", r.param("mobileNumber"))
				.put("postCode", r.param("postCode")).put("areaCode", value(r, "areaCode")).put("phoneNumber", value(r, "phoneNumber"))
				.put("phoneExt", value(r, "phoneExt")).put("isDefault", isDefault || receiver.optBoolean("isDefault"))
				.put("fullAddress", province.getString("name") + " " + city.getString("name") + " " + district.getString("name") + " " + r.param("address"));
		return Status.ok().put("id", receiver.getInt("id"));
	}

	/** The place that the parameter names, if its parent is that one. */
	private static JSONObject place(Request r, String param, int parent) {
		JSONObject c = r.data().find("cities", "id", r.intParam(param, 0));
		return c != null && c.optInt("parentId") == parent ? c : null;
	}

	private static String value(Request r, String name) {
		return r.param(name) == null ? "" : r.param(name);
	}
}

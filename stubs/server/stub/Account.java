// Stand-in for the platform's HTTP server (stubs/server): not the platform's code.
package stub;

import java.util.Random;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Endpoints of the WeShop account: the phone login with a code the server makes (its "SMS" is kept
 * under "phoneCodes"), the user centre, the personal centre's grid and goods lists, and the daily
 * sign-in. Each user's centre state is under "accounts" by uid.
 */
public final class Account {
	private static final Random RANDOM = new Random();

	private Account() {
	}

	static void register(StubServer s) {
		s.on("/weshop/login/WsUserLoginSendPhoneCode.aspx", Account::sendCode);
		s.on("/weshop/login/WsUserLoginByPhone.aspx", Account::loginByPhone);
		s.on("/weshop/user/WsUserInfo.aspx", Account::userInfo);
		s.on("/weshop/user/WsPersonalCenter.aspx", Account::personalCenter);
		s.on("/weshop/user/WsUserSign.aspx", Account::sign);
	}

	static JSONObject sendCode(Request r) throws Exception {
		String phone = r.param("phone");
		if (phone == null || !phone.matches("1\\d{10}"))
			return Status.fail("手机号码格式不正确");
		String code = String.format("%06d", RANDOM.nextInt(1000000));
		r.data().object("phoneCodes").put(phone, code);
		return ok("验证码已发送");
	}

	static JSONObject loginByPhone(Request r) throws Exception {
		String phone = r.param("phone");
		JSONObject codes = r.data().object("phoneCodes");
		if (phone == null || !codes.has(phone) || !codes.getString(phone).equals(r.param("code")))
			return Status.fail("验证码错误");
		codes.remove(phone);
		Data.User u = r.data().userByPhone(phone);
		if (u == null) {
			u = new Data.User(new JSONObject().put("userName", phone).put("password", "").put("phone", phone).put("nickname", phone)
					.put("uid", r.data().nextId()));
			r.data().users.add(u);
		}
		String loginString = r.data().login(u);
		return ok("登录成功").put("user", new JSONObject().put("uid", u.uid).put("userName", u.userName).put("loginString", loginString));
	}

	static JSONObject userInfo(Request r) throws Exception {
		Data.User u = r.user();
		if (u == null)
			return Status.fail("请先登录");
		JSONObject account = account(r, u);
		return Status.ok().put("user", new JSONObject().put("info", info(r, u, account))).put("hideAccount", account.getString("hideAccount"))
				.put("progress", account.getInt("progress"));
	}

	/** One page of kid 2 (grid rows of entries, with the header's user and sign-in), 3 or 4 (goods). */
	static JSONObject personalCenter(Request r) throws Exception {
		Data.User u = r.user();
		if (u == null)
			return Status.fail("请先登录");
		JSONObject center = r.data().object("personalCenter");
		String kid = r.param("kid");
		JSONArray all = kid == null ? null : "2".equals(kid) ? center.optJSONArray("grid") : center.getJSONObject("lists").optJSONArray(kid);
		if (all == null)
			return Status.fail("没有此栏目");
		int size = Math.max(1, r.intParam("PageSize", 20));
		int pageCount = Math.max(1, (all.length() + size - 1) / size);
		int page = Math.min(Math.max(1, r.intParam("CurrentPage", 1)), pageCount);
		JSONArray items = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(page * size, all.length()); i++) {
			JSONObject item = new JSONObject(all.getJSONObject(i).toString());
			JSONObject goods = item.optJSONObject("goods");
			if (goods != null && goods.has("picture"))
				goods.put("picture", r.url(goods.getString("picture")));
			items.put(item);
		}
		JSONObject answer = Status.ok().put("items", items).put("pager", new JSONObject().put("page", page).put("pageCount", pageCount));
		if ("2".equals(kid)) {
			JSONObject account = account(r, u);
			answer.put("user", info(r, u, account));
			answer.put("signInfo", new JSONObject().put("signAction", new JSONObject().put("url", r.url("/weshop/user/WsUserSign.aspx?act=sign")))
					.put("signedIn", account.getBoolean("signedIn")).put("signCount", account.getInt("signCount")));
		}
		return answer;
	}

	static JSONObject sign(Request r) throws Exception {
		Data.User u = r.user();
		if (u == null)
			return Status.fail("请先登录");
		JSONObject account = account(r, u);
		if (account.getBoolean("signedIn"))
			return Status.fail("今天已经签到过了");
		account.put("signedIn", true).put("signCount", account.getInt("signCount") + 1).put("points", account.getInt("points") + 5);
		return ok("签到成功").put("detail", new JSONObject().put("content", "签到成功，获得5积分"));
	}

	/** The user's centre state, made with starting values for a user the seed does not have. */
	private static JSONObject account(Request r, Data.User u) throws Exception {
		JSONObject accounts = r.data().object("accounts");
		String key = String.valueOf(u.uid);
		if (!accounts.has(key))
			accounts.put(key, new JSONObject().put("level", "普通会员").put("vip", false).put("points", 0).put("balance", "0.00")
					.put("signCount", 0).put("signedIn", false).put("hideAccount", "0").put("progress", 0));
		return accounts.getJSONObject(key);
	}

	private static JSONObject info(Request r, Data.User u, JSONObject account) throws Exception {
		return new JSONObject().put("uid", u.uid).put("nickname", u.nickname).put("avatarUrl", r.url(u.avatarUrl)).put("level", account.getString("level"))
				.put("vip", account.getBoolean("vip")).put("points", account.getInt("points")).put("balance", account.getString("balance"));
	}

	private static JSONObject ok(String message) throws Exception {
		JSONObject answer = Status.ok();
		answer.getJSONObject("StatusInfo").put("message", message);
		return answer;
	}
}

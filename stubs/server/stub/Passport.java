// Stand-in for the platform's HTTP server (stubs/server): not the platform's code.
package stub;

import org.json.JSONObject;

/** Endpoints of /passport/: sign in, register, change the user name or the password of Data's users. */
public final class Passport {
	private Passport() {
	}

	static void register(StubServer s) {
		s.on("/passport/UserLogin.aspx", Passport::login);
		s.on("/passport/UserReg.aspx", Passport::register);
		s.on("/passport/UserNameEdit.aspx", Passport::editName);
		s.on("/passport/UserPswEdit.aspx", Passport::editPassword);
	}

	static JSONObject login(Request r) throws Exception {
		Data.User u = r.data().userByName(r.param("u"));
		if (u == null || !u.password.equals(r.param("p")))
			return Status.fail("用户名或密码错误");
		return ok("登录成功").put("loginString", r.data().login(u));
	}

	static JSONObject register(Request r) throws Exception {
		String name = r.param("UserName");
		String password = r.param("PassWord");
		if (blank(name) || blank(password))
			return Status.fail("请填写用户名和密码");
		if (r.data().userByName(name) != null)
			return Status.fail("用户名已存在");
		Data.User u = new Data.User(new JSONObject().put("userName", name).put("password", password)
				.put("phone", r.param("UserPhone")).put("nickname", name).put("uid", r.data().nextId()));
		r.data().users.add(u);
		return ok("注册成功").put("loginString", r.data().login(u));
	}

	static JSONObject editName(Request r) throws Exception {
		Data.User u = r.user();
		if (u == null)
			return Status.fail("请先登录");
		if (!u.password.equals(r.param("PassWord")))
			return Status.fail("密码错误");
		String name = r.param("NewUserName");
		if (blank(name))
			return Status.fail("请填写新用户名");
		if (r.data().userByName(name) != null)
			return Status.fail("用户名已存在");
		u.userName = name;
		return ok("用户名修改成功").put("loginString", r.data().login(u));
	}

	static JSONObject editPassword(Request r) throws Exception {
		Data.User u = r.user();
		if (u == null)
			return Status.fail("请先登录");
		if (!u.password.equals(r.param("OldPassWord")))
			return Status.fail("原密码错误");
		if (blank(r.param("NewPassWord")))
			return Status.fail("请填写新密码");
		u.password = r.param("NewPassWord");
		return ok("密码修改成功");
	}

	private static JSONObject ok(String message) throws Exception {
		JSONObject answer = Status.ok();
		answer.getJSONObject("StatusInfo").put("message", message);
		return answer;
	}

	private static boolean blank(String s) {
		return s == null || s.trim().isEmpty();
	}
}

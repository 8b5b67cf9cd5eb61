package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** Answer of the login check (the user's id, token and name) and of the phone login (the user). */
public final class LoginResult {
	public ActionResult status;
	public long userId;
	public String token;
	public String userName;
	/** The user that a phone login signed in, null when the answer has none. */
	public User user;

	public LoginResult(JSONObject o) {
		status = new ActionResult(o.optJSONObject("StatusInfo"));
		userId = o.optLong("userId");
		token = o.optString("token", null);
		userName = o.optString("userName", null);
		JSONObject u = o.optJSONObject("user");
		user = u == null ? null : new User(u);
	}

	/** A signed-in user: id, name and the login string the server knows the user by. */
	public static final class User implements Serializable {
		public long uid;
		public String userName;
		public String loginString;

		public User(JSONObject o) {
			uid = o.optLong("uid");
			userName = o.optString("userName", null);
			loginString = o.optString("loginString", null);
		}
	}
}

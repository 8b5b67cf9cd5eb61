package unnamed;

import org.json.JSONObject;

/** Answer of the login check: status and the signed-in user's id, token and name. */
public final class LoginResult {
	public ActionResult status;
	public long userId;
	public String token;
	public String userName;

	public LoginResult(JSONObject o) {
		status = new ActionResult(o.optJSONObject("StatusInfo"));
		userId = o.optLong("userId");
		token = o.optString("token", null);
		userName = o.optString("userName", null);
	}
}

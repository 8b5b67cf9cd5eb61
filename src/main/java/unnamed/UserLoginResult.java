package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** The answer of a passport request: its status and, after signing in, the login string. */
public final class UserLoginResult implements Serializable {
	public ActionResult status;
	public String loginString;

	public UserLoginResult(JSONObject o) {
		status = new ActionResult(o.optJSONObject("StatusInfo"));
		loginString = o.optString("loginString", null);
	}
}

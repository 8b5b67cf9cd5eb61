/*
 * When StatusInfo is absent, optJSONObject yields null, and that null goes straight to
 * ActionResult.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** The answer of /passport/UserPswEdit: its status. */
public final class PasswordEditResult implements Serializable {
	public ActionResult status;

	public PasswordEditResult(JSONObject o) {
		status = new ActionResult(o.optJSONObject("StatusInfo"));
	}
}

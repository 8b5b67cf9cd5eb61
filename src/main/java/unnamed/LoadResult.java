package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The signed-in user's info (ApiClient.loadUserInfo): status, the user, the hide-account flag ("1"
 * or "0") and the progress (0-100) shown under the name.
 */
public final class LoadResult implements Serializable {
	public ActionResult status;
	public ResultItem user;
	public String hideAccount;
	public int progress;

	public LoadResult(JSONObject o) {
		status = new ActionResult(o.optJSONObject("StatusInfo"));
		JSONObject u = o.optJSONObject("user");
		user = u == null ? null : new ResultItem(u);
		hideAccount = o.optString("hideAccount", "0");
		progress = o.optInt("progress");
	}
}

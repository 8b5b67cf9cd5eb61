package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** The signed-in user's info (ApiClient.loadUserInfo): its status. */
public final class LoadResult implements Serializable {
	public ActionResult status;

	public LoadResult(JSONObject o) {
		status = new ActionResult(o.optJSONObject("StatusInfo"));
	}
}

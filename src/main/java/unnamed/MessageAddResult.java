package unnamed;

import org.json.JSONObject;

/** The answer to sending a message (WsMsgAdd): its status. */
public final class MessageAddResult {
	public ActionResult status;

	public MessageAddResult(JSONObject o) {
		status = new ActionResult(o.optJSONObject("StatusInfo"));
	}
}

/*
 * Parses a receiver-list answer into three parts: the status from the StatusInfo object, the
 * hasData flag, and one ReceiverInfo for each entry of the receivers array.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** The user's saved receivers (ReceiverInfo) with the answer's status. */
public final class ReceiverListResponse implements Serializable {
	public ActionResult result;
	public boolean hasData;
	public ArrayList receivers = new ArrayList();

	public ReceiverListResponse(JSONObject o) {
		result = new ActionResult(o.optJSONObject("StatusInfo"));
		hasData = o.optBoolean("hasData");
		JSONArray a = o.optJSONArray("receivers");
		// A missing receivers array leaves the list empty.
		for (int i = 0; a != null && i < a.length(); i++) {
			receivers.add(new ReceiverInfo(a.optJSONObject(i)));
		}
	}
}

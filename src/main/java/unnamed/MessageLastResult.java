/*
 * Parses one page of the conversation list from the server's JSON.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A page of conversations (ApiClient.loadLastMessages): status, rows and paging. */
public final class MessageLastResult implements Serializable {
	public ActionResult status;
	public ArrayList messages = new ArrayList();
	public Pager pager;

	public MessageLastResult(JSONObject o) {
		status = new ActionResult(o.optJSONObject("StatusInfo"));
		// Entries that are not JSON objects are skipped, and a missing array leaves the list
		// empty.
		JSONArray a = o.optJSONArray("messages");
		for (int i = 0; a != null && i < a.length(); i++) {
			if (a.optJSONObject(i) != null) {
				messages.add(new MessageLastItem(a.optJSONObject(i)));
			}
		}
		JSONObject p = o.optJSONObject("pager");
		// A missing pager is parsed from an empty object, so pager is never null.
		pager = new Pager(p == null ? new JSONObject() : p);
	}
}

/*
 * Parses the feed answer: StatusInfo becomes the status, and each object in the items array
 * becomes a FriendDynamic, in order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** The friends' feed (ApiClient.loadFriendDynamics): status and the posts (FriendDynamic). */
public final class FriendDynamicList implements Serializable {
	public ActionResult status;
	public ArrayList items = new ArrayList();

	public FriendDynamicList(JSONObject o) {
		status = new ActionResult(o.optJSONObject("StatusInfo"));
		JSONArray a = o.optJSONArray("items");
		// A missing items array leaves the list empty, and entries that are not objects are
		// skipped.
		for (int i = 0; a != null && i < a.length(); i++) {
			if (a.optJSONObject(i) != null) {
				items.add(new FriendDynamic(a.optJSONObject(i)));
			}
		}
	}
}

/*
 * Parses the shop-home answer. StatusInfo goes into an ActionResult and title becomes null when
 * absent. Each object in categories becomes a CategoryGroup, skipping non-object entries, and a
 * missing array leaves the list empty.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A shop's home (wsindex): status, the shop's title and its category tree. */
public final class ShopHomeResult implements Serializable {
	public ActionResult result;
	public String title;
	public ArrayList categories = new ArrayList();

	public ShopHomeResult(JSONObject o) {
		result = new ActionResult(o.optJSONObject("StatusInfo"));
		title = o.optString("title", null);
		JSONArray a = o.optJSONArray("categories");
		for (int i = 0; a != null && i < a.length(); i++) {
			if (a.optJSONObject(i) != null) {
				categories.add(new CategoryGroup(a.optJSONObject(i)));
			}
		}
	}
}

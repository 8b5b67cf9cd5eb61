/*
 * Parses a list page's JSON object in the constructor: the status block first, then three arrays
 * each turned into a typed list, then the optional paging block.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A list page (ApiClient.loadListPage): status, commodity rows or image rows, actions and paging. */
public final class ListResult implements Serializable {
	public ActionResult status;
	public ArrayList commodities = new ArrayList();
	public ArrayList images = new ArrayList();
	public ArrayList actions = new ArrayList();
	public Pager pageInfo;

	public ListResult(JSONObject o) {
		status = new ActionResult(o.optJSONObject("StatusInfo"));
		// A missing array leaves its list empty rather than null, and entries that are not JSON
		// objects are skipped, so callers can iterate without checks.
		JSONArray a = o.optJSONArray("commodities");
		for (int i = 0; a != null && i < a.length(); i++) {
			if (a.optJSONObject(i) != null) {
				commodities.add(new CommodityItem(a.optJSONObject(i)));
			}
		}
		a = o.optJSONArray("images");
		for (int i = 0; a != null && i < a.length(); i++) {
			if (a.optJSONObject(i) != null) {
				images.add(new GalleryImage(a.optJSONObject(i)));
			}
		}
		a = o.optJSONArray("actions");
		for (int i = 0; a != null && i < a.length(); i++) {
			if (a.optJSONObject(i) != null) {
				actions.add(new ActionItem(a.optJSONObject(i)));
			}
		}
		// Unlike the lists, pageInfo is null when the answer has no paging object.
		JSONObject p = o.optJSONObject("pageInfo");
		pageInfo = p == null ? null : new Pager(p);
	}
}

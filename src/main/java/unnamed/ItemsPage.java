package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A page of personal-center records (ApiClient.getItemsPage): status, ResultItem rows and paging. */
public final class ItemsPage implements Serializable {
	public ActionResult status;
	public ArrayList items = new ArrayList();
	public Pager pager;

	public ItemsPage(JSONObject o) {
		status = new ActionResult(o.optJSONObject("StatusInfo"));
		JSONArray a = o.optJSONArray("items");
		for (int i = 0; a != null && i < a.length(); i++) {
			if (a.optJSONObject(i) != null) {
				items.add(new ResultItem(a.optJSONObject(i)));
			}
		}
		JSONObject p = o.optJSONObject("pager");
		pager = p == null ? null : new Pager(p);
	}
}

package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** One page of a shop's goods (WsSearchItems): status, the goods and the paging totals. */
public final class SearchResult implements Serializable {
	public ActionResult result;
	public ArrayList items = new ArrayList();
	public Page page;

	public SearchResult(JSONObject o) {
		result = new ActionResult(o.optJSONObject("StatusInfo"));
		JSONArray a = o.optJSONArray("items");
		for (int i = 0; a != null && i < a.length(); i++) {
			if (a.optJSONObject(i) != null) {
				items.add(new CommodityItem(a.optJSONObject(i)));
			}
		}
		JSONObject p = o.optJSONObject("page");
		page = new Page(p == null ? new JSONObject() : p);
	}

	/** How many goods match and on how many pages. */
	public static final class Page implements Serializable {
		public int totalCount;
		public int totalPages;

		public Page(JSONObject o) {
			totalCount = o.optInt("totalCount");
			totalPages = o.optInt("totalPages");
		}
	}
}

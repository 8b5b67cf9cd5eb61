package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** Paging of a list answer: current page, page count, item count and the server's page key. */
public final class Pager implements Serializable {
	public int page;
	public int pageCount;
	public int totalCount;
	public String pageKey;

	public Pager(JSONObject o) {
		page = o.optInt("page");
		pageCount = o.optInt("pageCount");
		totalCount = o.optInt("totalCount");
		pageKey = o.optString("pageKey", null);
	}
}

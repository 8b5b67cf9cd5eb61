package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** One page of a weibo post's comments or replies (ApiClient.loadPageData): status, rows and paging. */
public final class PageData implements Serializable {
	public ContentInfo status;
	public Detail detail;
	public Pager pageInfo;

	public PageData(JSONObject o) {
		status = new ContentInfo(o.optJSONObject("StatusInfo"));
		JSONObject d = o.optJSONObject("detail");
		detail = d == null ? null : new Detail(d);
		d = o.optJSONObject("pageInfo");
		pageInfo = d == null ? null : new Pager(d);
	}

	/** The page body. */
	public static final class Detail implements Serializable {
		public Comments comments;

		public Detail(JSONObject o) {
			JSONObject c = o.optJSONObject("comments");
			comments = c == null ? null : new Comments(c);
		}
	}

	/** The rows (ResultEntry) and the next page's key (null on the last page). */
	public static final class Comments implements Serializable {
		public ArrayList items = new ArrayList();
		public String nextPage;

		public Comments(JSONObject o) {
			JSONArray a = o.optJSONArray("items");
			for (int i = 0; a != null && i < a.length(); i++) {
				if (a.optJSONObject(i) != null) {
					items.add(new ResultEntry(a.optJSONObject(i)));
				}
			}
			nextPage = o.optString("nextPage", null);
		}
	}
}

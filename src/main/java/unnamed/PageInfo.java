package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A loaded page (ApiClient.loadPage and its twins): status, title, page actions and the content. */
public final class PageInfo implements Serializable {
	public ContentInfo status;
	public String title;
	public ArrayList actionItems = new ArrayList();
	public Detail detail;

	public PageInfo(JSONObject o) {
		status = new ContentInfo(o.optJSONObject("StatusInfo"));
		title = o.optString("title", null);
		JSONArray a = o.optJSONArray("actionItems");
		for (int i = 0; a != null && i < a.length(); i++) {
			if (a.optJSONObject(i) != null) {
				actionItems.add(new ActionItem(a.optJSONObject(i)));
			}
		}
		JSONObject d = o.optJSONObject("detail");
		detail = d == null ? null : new Detail(d);
	}

	/** The page body. */
	public static final class Detail implements Serializable {
		public String content;
		/** The page's web address (opened in the browser) and its original address ("" = none). */
		public String url;
		public String orgUrl;
		/** How many pages the article has. */
		public int pageCount;

		public Detail(JSONObject o) {
			content = o.optString("content", null);
			url = o.optString("url", null);
			orgUrl = o.optString("orgUrl", null);
			pageCount = o.optInt("pageCount", 1);
		}
	}
}

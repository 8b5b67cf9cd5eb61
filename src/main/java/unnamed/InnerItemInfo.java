package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** The inner card of a story row: title, description and logo ("" when absent), comment and view counts. */
public final class InnerItemInfo implements Serializable {
	public String title;
	public String description;
	public String logo;
	public int comments;
	public int pv;

	public InnerItemInfo(JSONObject o) {
		title = o.optString("title");
		description = o.optString("description");
		logo = o.optString("logo");
		comments = o.optInt("comments");
		pv = o.optInt("pv");
	}
}

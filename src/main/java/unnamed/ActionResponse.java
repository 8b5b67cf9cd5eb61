/*
 * Parses the answer of an API-form action into plain serializable fields: the status block, the
 * ActionItems, the extra and link strings and the form rows. Missing keys read as null strings or
 * empty lists, never as errors.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** Answer of an API-form action (ApiClient.loadAction): status, its ActionItems and an extra parameter. */
public final class ActionResponse implements Serializable {
	public ActionResult status;
	public ArrayList items = new ArrayList();
	public String extra;
	/** Form rows: "input", "check" or "pair". */
	public ArrayList rows = new ArrayList();
	/** The entry's two links (the login view's). */
	public String primaryUrl;
	public String secondaryUrl;

	public ActionResponse(JSONObject o) {
		// A missing "StatusInfo" gives an ActionResult built from null, which reads as a failure.
		status = new ActionResult(o.optJSONObject("StatusInfo"));
		JSONArray a = o.optJSONArray("items");
		// A missing array leaves the list empty; entries that are not JSON objects are skipped, so
		// indexes may differ from the JSON array's.
		for (int i = 0; a != null && i < a.length(); i++) {
			if (a.optJSONObject(i) != null) {
				items.add(new ActionItem(a.optJSONObject(i)));
			}
		}
		// The null fallback makes a missing key null rather than an empty string.
		extra = o.optString("extra", null);
		primaryUrl = o.optString("primaryUrl", null);
		secondaryUrl = o.optString("secondaryUrl", null);
		JSONArray r = o.optJSONArray("rows");
		for (int i = 0; r != null && i < r.length(); i++) {
			if (r.optJSONObject(i) != null) {
				rows.add(new Row(r.optJSONObject(i)));
			}
		}
	}

	/** One form row of the answer. */
	public static final class Row implements Serializable {
		public String kind;
		public String name;
		public String title;
		public String hint;
		public String key;
		public String value;
		public boolean checked;
		public ImageItem image;

		public Row(JSONObject o) {
			kind = o.optString("kind", null);
			name = o.optString("name", null);
			title = o.optString("title", null);
			hint = o.optString("hint", null);
			key = o.optString("key", null);
			value = o.optString("value", null);
			checked = o.optBoolean("checked");
			// Only an "image" row gets an ImageItem, built from the same row object; every other
			// kind leaves image null.
			image = "image".equals(kind) ? new ImageItem(o) : null;
		}
	}
}

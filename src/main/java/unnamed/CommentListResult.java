/*
 * Parses one page of comments: the status from "StatusInfo", an optional pager and the CommentItem
 * rows. Entries that are not objects are skipped.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A page of comments: status, CommentItem rows and paging. */
public final class CommentListResult implements Serializable {
	public ActionResult status;
	public Pager pager;
	public ArrayList items = new ArrayList();

	public CommentListResult(JSONObject o) {
		status = new ActionResult(o.optJSONObject("StatusInfo"));
		JSONObject p = o.optJSONObject("pager");
		// An answer without a "pager" object leaves pager null, so callers must check it before
		// reading paging data.
		pager = p == null ? null : new Pager(p);
		JSONArray a = o.optJSONArray("items");
		for (int i = 0; a != null && i < a.length(); i++) {
			if (a.optJSONObject(i) != null) {
				items.add(new CommentItem(a.optJSONObject(i)));
			}
		}
	}
}

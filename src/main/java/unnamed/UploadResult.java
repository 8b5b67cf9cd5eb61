/*
 * Parses an upload answer: the status from StatusInfo and one UploadedPic for each object in the
 * pics array. Non-object entries are skipped, and a missing array leaves pics empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** The answer to a picture upload: the stored pictures (UploadedPic). */
public final class UploadResult {
	public ActionResult status;
	public List pics = new ArrayList();

	public UploadResult(JSONObject o) {
		status = new ActionResult(o.optJSONObject("StatusInfo"));
		JSONArray a = o.optJSONArray("pics");
		for (int i = 0; a != null && i < a.length(); i++) {
			if (a.optJSONObject(i) != null) {
				pics.add(new UploadedPic(a.optJSONObject(i)));
			}
		}
	}
}

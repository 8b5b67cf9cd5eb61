package unnamed;

import org.json.JSONObject;

/** A stored picture of an upload, named by its id. */
public final class UploadedPic {
	public String id;

	public UploadedPic(JSONObject o) {
		id = o.optString("id", null);
	}
}

package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The status block of a content answer (an ActionResult). */
public final class ContentInfo extends ActionResult {
	public ContentInfo(String json) throws JSONException {
		super(json);
	}

	public ContentInfo(JSONObject o) {
		super(o);
	}
}

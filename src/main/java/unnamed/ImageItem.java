package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A picture that opens the picture viewer on its source id. */
public final class ImageItem implements Serializable {
	public String sourceId;

	public ImageItem(JSONObject o) {
		sourceId = o.optString("sourceId", null);
	}
}

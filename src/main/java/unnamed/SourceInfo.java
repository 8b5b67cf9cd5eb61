package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A picture of a picture grid: the record id it opens and its image. */
public final class SourceInfo implements Serializable {
	public String sourceId;
	public String imageUrl;

	public SourceInfo(JSONObject o) {
		sourceId = o.optString("sourceId", null);
		imageUrl = o.optString("imageUrl", null);
	}
}

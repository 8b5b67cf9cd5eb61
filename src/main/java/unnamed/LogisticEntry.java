package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** One step of a parcel's tracking: time ("yyyy-MM-dd HH:mm:ss") and text; dateLabel is set by the app. */
public final class LogisticEntry implements Serializable {
	public String time;
	public String description;
	public String dateLabel = "";

	public LogisticEntry(JSONObject o) {
		time = o.optString("time", null);
		description = o.optString("description", null);
	}
}

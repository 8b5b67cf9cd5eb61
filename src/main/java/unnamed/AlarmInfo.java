/*
 * Copies one JSON object into a Serializable record, field by field, so the whole record can be
 * passed along as it is.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** New content that the poll or the push reported. */
public final class AlarmInfo implements Serializable {
	public int scId;
	public int softId;
	public int zhuiType;
	public int zhuiId;
	public long newLastId;
	public String newContent;

	/**
	 * Missing or non-numeric keys leave the numeric fields 0, and a missing newContent stays null
	 * instead of becoming text.
	 */
	public AlarmInfo(JSONObject o) {
		scId = o.optInt("scId");
		softId = o.optInt("softId");
		zhuiType = o.optInt("zhuiType");
		zhuiId = o.optInt("zhuiId");
		newLastId = o.optLong("newLastId");
		newContent = o.optString("newContent", null);
	}
}

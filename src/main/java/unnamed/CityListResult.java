/*
 * Parses a city-list answer from JSON into a status, a hasCities flag and a list of CityItem
 * entries kept in array order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** The places (CityItem) one level below a place, with the answer's status. */
public final class CityListResult implements Serializable {
	public ActionResult status;
	public boolean hasCities;
	public ArrayList cities = new ArrayList();

	public CityListResult(JSONObject o) {
		status = new ActionResult(o.optJSONObject("StatusInfo"));
		hasCities = o.optBoolean("hasCities");
		JSONArray a = o.optJSONArray("cities");
		// When the "cities" array is missing, the list stays empty but non-null.
		for (int i = 0; a != null && i < a.length(); i++) {
			cities.add(new CityItem(a.optJSONObject(i)));
		}
	}
}

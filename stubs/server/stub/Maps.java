// Stand-in for the platform's HTTP server (stubs/server): not the platform's code.
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

/** Endpoints of maps: the card of a place, found among the rows of the lists by its "placeId". */
public final class Maps {
	private Maps() {
	}

	static void register(StubServer s) {
		s.on("/content/MapCard.aspx", Maps::card);
	}

	/** The place whose placeId is the SourceID, as the one row of a list. */
	static JSONObject card(Request r) throws Exception {
		String id = r.param("SourceID");
		JSONArray lists = r.data().list("lists");
		for (int i = 0; i < lists.length(); i++) {
			JSONArray rows = lists.getJSONObject(i).optJSONArray("commodities");
			for (int j = 0; rows != null && j < rows.length(); j++) {
				JSONObject row = rows.getJSONObject(j);
				if (id != null && id.equals(row.optString("placeId", null)))
					return Status.ok().put("commodities", new JSONArray().put(row));
			}
		}
		return Status.fail("地点" + id + "不存在");
	}
}

// Stand-in for the platform's HTTP server (stubs/server): not the platform's code.
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

/** Shake lists (key "shakes", by actionId): each request draws the list's next item, in turn. */
final class Shake {
	private Shake() {
	}

	/** One item as a one-row list page; the list counts its draws in "drawn". */
	static JSONObject draw(JSONObject shake) throws Exception {
		JSONArray items = shake.getJSONArray("items");
		int drawn = shake.optInt("drawn");
		shake.put("drawn", drawn + 1);
		return Status.ok().put("commodities", new JSONArray().put(items.get(drawn % items.length())))
				.put("pageInfo", new JSONObject().put("page", 1).put("pageCount", 1).put("totalCount", 1));
	}
}

package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** Freight of each shop group of the order cart for a receiver. */
public final class YunfeiResult {
	public ActionResult status;
	public ArrayList items = new ArrayList();

	public YunfeiResult(JSONObject o) {
		status = new ActionResult(o.optJSONObject("StatusInfo"));
		JSONArray a = o.optJSONArray("items");
		for (int i = 0; a != null && i < a.length(); i++)
			items.add(new YunfeiItem(a.optJSONObject(i)));
	}
}

package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** Tracking of an order (ApiClient.getLogistic): the user's orders to pick from and the chosen one's steps. */
public final class LogisticResponse implements Serializable {
	public ActionResult status;
	public ArrayList orders = new ArrayList();
	public Data data;

	public LogisticResponse(JSONObject o) {
		status = new ActionResult(o.optJSONObject("StatusInfo"));
		JSONArray a = o.optJSONArray("orders");
		for (int i = 0; a != null && i < a.length(); i++) {
			orders.add(new ActionItem(a.optJSONObject(i)));
		}
		data = new Data(o.optJSONObject("data") == null ? new JSONObject() : o.optJSONObject("data"));
	}

	/** The tracking steps, newest first. */
	public static final class Data implements Serializable {
		public ArrayList entries = new ArrayList();

		public Data(JSONObject o) {
			JSONArray a = o.optJSONArray("entries");
			for (int i = 0; a != null && i < a.length(); i++) {
				entries.add(new LogisticEntry(a.optJSONObject(i)));
			}
		}
	}
}

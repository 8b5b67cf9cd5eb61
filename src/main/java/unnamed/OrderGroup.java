/*
 * Parses one order from JSON. It keeps the goods and actions in server order, along with the
 * title, time, status and toUserId.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** One order of the my-orders list: its goods, status and actions. */
public final class OrderGroup implements Serializable {
	public long id;
	public ArrayList goods = new ArrayList();
	public String title;
	public String time;
	public Status status;
	public ArrayList actions = new ArrayList();
	public long toUserId;

	public OrderGroup(JSONObject o) {
		id = o.optLong("id");
		JSONArray a = o.optJSONArray("goods");
		for (int i = 0; a != null && i < a.length(); i++) {
			// A missing goods or actions array leaves that list empty.
			goods.add(new OrderGoodsItem(a.optJSONObject(i)));
		}
		title = o.optString("title", null);
		time = o.optString("time", null);
		// A missing status is parsed from an empty object, so status is never null but getName may
		// return null.
		status = new Status(o.optJSONObject("status") == null ? new JSONObject() : o.optJSONObject("status"));
		a = o.optJSONArray("actions");
		for (int i = 0; a != null && i < a.length(); i++) {
			actions.add(new ActionItem(a.optJSONObject(i)));
		}
		// toUserId reads as 0 when absent.
		toUserId = o.optLong("toUserId");
	}

	/** The order's status. */
	public static final class Status implements Serializable {
		private final String name;

		public Status(JSONObject o) {
			name = o.optString("name", null);
		}

		public String getName() {
			return name;
		}
	}
}

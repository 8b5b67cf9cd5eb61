package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A category of a shop, with its sub-categories (none for a leaf). */
public final class CategoryGroup implements Serializable {
	public long id;
	public String name;
	public ArrayList children = new ArrayList();

	public CategoryGroup(JSONObject o) {
		id = o.optLong("id");
		name = o.optString("name", null);
		JSONArray a = o.optJSONArray("children");
		for (int i = 0; a != null && i < a.length(); i++) {
			if (a.optJSONObject(i) != null) {
				children.add(new CategoryGroup(a.optJSONObject(i)));
			}
		}
	}
}

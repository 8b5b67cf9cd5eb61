package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An image row of a list: image, actions, type (4 = removable), the actionParam and id of the
 * category or target it selects. Not final: list placeholder rows extend it.
 */
public class GalleryImage implements Serializable {
	public String imageUrl;
	public ArrayList actions = new ArrayList();
	public int type;
	public String actionParam;
	public long id;

	public GalleryImage() {
	}

	public GalleryImage(JSONObject o) {
		imageUrl = o.optString("imageUrl", null);
		JSONArray a = o.optJSONArray("actions");
		for (int i = 0; a != null && i < a.length(); i++) {
			if (a.optJSONObject(i) != null) {
				actions.add(new ActionItem(a.optJSONObject(i)));
			}
		}
		type = o.optInt("type");
		actionParam = o.optString("actionParam", null);
		id = o.optLong("id");
	}
}

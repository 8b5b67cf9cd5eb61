package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** The stories of a person page (PersonDetailItem) and the action of its More button (null: no More). */
public final class PersonSectionList implements Serializable {
	public ArrayList items = new ArrayList();
	public ActionItem moreAction;

	public PersonSectionList(JSONObject o) {
		JSONArray a = o.optJSONArray("items");
		for (int i = 0; a != null && i < a.length(); i++) {
			if (a.optJSONObject(i) != null) {
				items.add(new PersonDetailItem(a.optJSONObject(i)));
			}
		}
		moreAction = o.optJSONObject("moreAction") == null ? null : new ActionItem(o.optJSONObject("moreAction"));
	}
}

package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** A module page: its status, HTML (non-empty means HTML), background, and the blocks drawn natively. */
public final class ModulePage implements Serializable {
	public ActionResult status;
	public int moduleId;
	public String html;
	public int backgroundColor;
	public String backgroundUrl;
	public ArrayList blocks = new ArrayList();

	public ModulePage(JSONObject o) {
		status = new ActionResult(o.optJSONObject("StatusInfo"));
		moduleId = o.optInt("moduleId");
		html = o.optString("html", "");
		backgroundColor = o.optInt("backgroundColor");
		backgroundUrl = o.optString("backgroundUrl", null);
		JSONArray a = o.optJSONArray("blocks");
		for (int i = 0; a != null && i < a.length(); i++) {
			if (a.optJSONObject(i) != null) {
				blocks.add(new Block(a.optJSONObject(i)));
			}
		}
	}

	/** One block of the page: its kind, card style, layout name (kind 6), style and item groups. */
	public static final class Block implements Serializable {
		public int type;
		public int cardStyle;
		public String viewName;
		public ItemStyle style;
		public ArrayList groups = new ArrayList();

		public Block(JSONObject o) {
			type = o.optInt("type");
			cardStyle = o.optInt("cardStyle");
			viewName = o.optString("viewName", null);
			JSONObject s = o.optJSONObject("style");
			style = new ItemStyle(s == null ? new JSONObject() : s);
			JSONArray a = o.optJSONArray("groups");
			for (int i = 0; a != null && i < a.length(); i++) {
				if (a.optJSONObject(i) != null) {
					groups.add(new ItemGroup(a.optJSONObject(i)));
				}
			}
		}
	}
}

// Stand-in for the platform's HTTP server (stubs/server): not the platform's code.
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Endpoints of /content/: the API form of an action (ActionID 0 = the app's entry actions and its two
 * links; ActionID 0 with a Type = the form "type" + Type, an action built in the app by its type).
 */
public final class Content {
	private Content() {
	}

	static void register(StubServer s) {
		s.on("/content/ApiFormShowList.aspx", Content::apiForm);
	}

	static JSONObject apiForm(Request r) throws Exception {
		String actionId = r.param("ActionID");
		if (actionId == null)
			return Status.fail("缺少参数ActionID");
		String formId = actionId.equals("0") && r.param("Type") != null ? "type" + r.param("Type") : actionId;
		if (formId.equals("0")) {
			JSONObject entry = r.data().object("entry");
			JSONArray items = new JSONArray();
			if (entry.has("home"))
				items.put(entry.getJSONObject("home"));
			JSONArray menus = entry.optJSONArray("menus");
			for (int i = 0; menus != null && i < menus.length(); i++) {
				JSONObject menu = menus.getJSONObject(i);
				items.put(menu.optString("url").startsWith("/") ? new JSONObject(menu.toString()).put("url", r.url(menu.getString("url"))) : menu);
			}
			return Status.ok().put("items", items).put("extra", "").put("primaryUrl", r.url(entry.optString("primaryUrl")))
					.put("secondaryUrl", r.url(entry.optString("secondaryUrl")));
		}
		JSONObject form = r.data().object("forms").optJSONObject(formId);
		if (form == null)
			return Status.fail("功能" + formId + "不存在");
		JSONObject answer = Status.ok().put("items", new JSONArray()).put("extra", "");
		for (java.util.Iterator<String> k = form.keys(); k.hasNext();) {
			String key = k.next();
			answer.put(key, form.get(key));
		}
		JSONArray rows = answer.optJSONArray("rows");
		for (int i = 0; rows != null && i < rows.length(); i++) {
			JSONObject row = rows.getJSONObject(i);
			if ("image".equals(row.optString("kind")) && row.optString("value").startsWith("/"))
				rows.put(i, new JSONObject(row.toString()).put("value", r.url(row.getString("value"))));
		}
		return answer;
	}
}

// Stand-in for the platform's HTTP server (stubs/server): not the platform's code.
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

/** Endpoints of /module/: the page an action opens and a module's content (some need a login). */
public final class Module {
	private Module() {
	}

	static void register(StubServer s) {
		s.on("/module/ModulePage.aspx", Module::page);
		s.on("/module/Module.aspx", Module::module);
	}

	static JSONObject page(Request r) throws Exception {
		JSONObject m = r.data().find("modules", "actionId", r.param("ActionID"));
		if (m == null)
			return Status.fail("页面不存在");
		return Status.ok().put("moduleId", m.getInt("moduleId")).put("title", m.optString("title"));
	}

	static JSONObject module(Request r) throws Exception {
		JSONObject m = r.data().find("modules", "moduleId", r.param("ModuleID"));
		if (m == null)
			return Status.fail("模块不存在");
		if (m.optBoolean("needLogin") && r.user() == null) {
			JSONObject fail = Status.fail("请先登录后查看");
			fail.getJSONObject("StatusInfo").put("actions", new JSONArray().put(r.data().object("moduleLoginAction")));
			return fail;
		}
		JSONObject answer = absolute(r, new JSONObject(m.toString()));
		answer.put("StatusInfo", Status.ok().get("StatusInfo"));
		return answer;
	}

	/** The module with its "/..." picture and search addresses made absolute on this server. */
	private static JSONObject absolute(Request r, JSONObject o) throws Exception {
		java.util.List<String> keys = new java.util.ArrayList<>();
		for (java.util.Iterator<String> k = o.keys(); k.hasNext();)
			keys.add(k.next());
		for (String key : keys) {
			Object v = o.get(key);
			if (v instanceof JSONObject)
				absolute(r, (JSONObject) v);
			else if (v instanceof JSONArray)
				for (int i = 0; i < ((JSONArray) v).length(); i++) {
					if (((JSONArray) v).opt(i) instanceof JSONObject)
						absolute(r, ((JSONArray) v).getJSONObject(i));
				}
			else if (v instanceof String && (key.equals("image") || key.equals("backgroundUrl") || key.equals("searchUrl")))
				o.put(key, r.url((String) v));
		}
		return o;
	}
}

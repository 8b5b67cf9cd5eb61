// Stand-in for the platform's HTTP server (stubs/server): not the platform's code.
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

/** Endpoints of content pages: a page of an action's article (by navigation id and page number), and visit records. */
public final class Pages {
	private Pages() {
	}

	static void register(StubServer s) {
		s.on("/content/ContentShow.aspx", Pages::contentShow);
		s.on("/content/Visit.aspx", Pages::visit);
	}

	static JSONObject contentShow(Request r) throws Exception {
		JSONObject page = r.data().object("pages").optJSONObject(String.valueOf(r.param("ActionID")));
		if (page == null)
			return Status.fail("页面不存在");
		String navId = r.param("NavID");
		if (navId != null && navId.length() > 0) {
			page = page.optJSONObject("navs") == null ? null : page.getJSONObject("navs").optJSONObject(navId);
			if (page == null)
				return Status.fail("栏目" + navId + "不存在");
		}
		JSONArray parts = page.getJSONArray("content");
		int number = r.intParam("CurrentPage", 1);
		if (number < 1 || number > parts.length())
			return Status.fail("没有第" + number + "页");
		page.put("views", page.optInt("views") + 1);
		JSONObject detail = new JSONObject().put("content", parts.getString(number - 1)).put("url", page.optString("url", null)).put("orgUrl", page.optString("orgUrl", ""))
				.put("page", number).put("pageCount", parts.length()).put("views", page.getInt("views"));
		return Status.ok().put("title", page.optString("title")).put("actionItems", page.optJSONArray("actionItems") == null ? new JSONArray() : page.getJSONArray("actionItems"))
				.put("detail", detail);
	}

	static JSONObject visit(Request r) throws Exception {
		String url = r.param("Url");
		if (url == null || url.length() == 0)
			return Status.fail("缺少参数Url");
		JSONArray visits = r.data().list("visits");
		Data.User u = r.user();
		visits.put(new JSONObject().put("url", url).put("type", r.intParam("Type", 0)).put("uid", u == null ? 0 : u.uid));
		return Status.ok().put("count", visits.length());
	}
}

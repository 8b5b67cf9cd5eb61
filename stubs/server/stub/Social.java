// Stand-in for the platform's HTTP server (stubs/server): not the platform's code.
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Endpoints of the weibo and person pages (served as content pages: their ActionID names a post of
 * "weibo" or a person of "persons"), of a post's comments and replies, and of the friends' feed
 * ("dynamics" of the user's "friends").
 */
public final class Social {
	static final int PAGE_SIZE = 5;
	static final int STORIES_SHOWN = 3;

	private Social() {
	}

	static void register(StubServer s) {
		s.on("/content/ContentShow.aspx", Social::contentShow);
		s.on("/content/WeiboComment.aspx", Social::weiboComment);
		s.on("/weshop/user/WsFriendDynamic.aspx", Social::friendDynamics);
	}

	/** The posts of the logged-in user's friends ("friends" by uid), each with its author's name and avatar. */
	static JSONObject friendDynamics(Request r) throws Exception {
		Data.User viewer = r.user();
		if (viewer == null)
			return Status.fail("请先登录");
		JSONArray friends = r.data().object("friends").optJSONArray(String.valueOf(viewer.uid));
		JSONArray all = r.data().list("dynamics");
		JSONArray items = new JSONArray();
		for (int i = 0; i < all.length(); i++) {
			JSONObject d = all.getJSONObject(i);
			for (int j = 0; friends != null && j < friends.length(); j++) {
				if (friends.getLong(j) == d.getLong("uid")) {
					JSONObject author = r.data().find("users", "uid", d.getLong("uid"));
					JSONObject item = new JSONObject(d.toString()).put("name", author.optString("nickname")).put("avatarUrl", r.url(author.optString("avatarUrl")));
					for (int k = 0; k < item.getJSONArray("images").length(); k++) {
						absolute(r, item.getJSONArray("images").getJSONObject(k), "sourceId", "imageUrl");
					}
					if (item.has("media")) {
						absolute(r, item.getJSONObject("media"), "url");
					}
					items.put(item);
				}
			}
		}
		return Status.ok().put("items", items);
	}

	/** A weibo post (its header as JSON text) or a person page (built from the person's state); other pages as Pages serves them. */
	static JSONObject contentShow(Request r) throws Exception {
		String actionId = r.param("ActionID");
		JSONObject post = r.data().find("weibo", "actionId", actionId);
		if (post != null) {
			JSONObject header = new JSONObject().put("id", post.getLong("id")).put("userName", post.getString("userName")).put("avatarUrl", r.url(post.optString("avatarUrl")))
					.put("time", post.getString("time")).put("content", post.getString("content"));
			return page(post.optString("title"), header);
		}
		JSONObject person = r.param("hpUid") != null ? r.data().find("persons", "uid", r.param("hpUid")) : r.data().find("persons", "actionId", actionId);
		if (person != null) {
			return page(person.optString("title"), personPage(r, person));
		}
		return Pages.contentShow(r);
	}

	private static JSONObject page(String title, JSONObject content) throws Exception {
		return Status.ok().put("title", title).put("actionItems", new JSONArray()).put("detail", new JSONObject().put("content", content.toString()));
	}

	/** Profile, stats counted from the person's lists, follow state of the viewer, the first stories and More when there are others. */
	static JSONObject personPage(Request r, JSONObject person) throws Exception {
		JSONObject user = r.data().find("users", "uid", person.getLong("uid"));
		JSONArray stories = person.getJSONArray("stories");
		JSONArray followers = person.getJSONArray("followers");
		Data.User viewer = r.user();
		boolean following = false;
		for (int i = 0; viewer != null && i < followers.length(); i++) {
			following |= followers.getLong(i) == viewer.uid;
		}
		JSONObject actions = person.getJSONObject("actions");
		JSONObject info = new JSONObject().put("avatarUrl", r.url(user.optString("avatarUrl"))).put("name", user.optString("nickname")).put("summary", person.optString("summary"))
				.put("detail", person.optString("detail")).put("flagged", person.optBoolean("flagged"))
				.put("leftStat", stat(stories.length(), "动态", actions.getJSONObject("stories")))
				.put("middleStat", stat(followers.length(), "粉丝", actions.getJSONObject("followers")))
				.put("rightStat", stat(person.getJSONArray("following").length(), "关注", actions.getJSONObject("following")));
		JSONObject profile = new JSONObject().put("info", info)
				.put("primaryAction", new JSONObject().put("label", following ? "已关注" : "关注").put("active", !following).put("action", actions.getJSONObject("follow")))
				.put("secondaryAction", new JSONObject().put("label", "私信").put("active", viewer != null).put("action", actions.getJSONObject("message")));
		JSONArray shown = new JSONArray();
		for (int i = 0; i < stories.length() && i < STORIES_SHOWN; i++) {
			JSONObject story = absolute(r, new JSONObject(stories.getJSONObject(i).toString()), "userFace", "image");
			if (story.has("innerInfo")) {
				absolute(r, story.getJSONObject("innerInfo"), "logo");
			}
			shown.put(story);
		}
		JSONObject section = new JSONObject().put("items", shown);
		if (stories.length() > STORIES_SHOWN) {
			section.put("moreAction", actions.getJSONObject("stories"));
		}
		return new JSONObject().put("profile", profile).put("section", section);
	}

	/** The object with those keys' server paths made absolute URLs (Request.url). */
	private static JSONObject absolute(Request r, JSONObject o, String... keys) throws Exception {
		for (String key : keys) {
			if (o.has(key)) {
				o.put(key, r.url(o.getString(key)));
			}
		}
		return o;
	}

	private static JSONObject stat(int count, String label, JSONObject action) throws Exception {
		return new JSONObject().put("count", count).put("label", label).put("action", action);
	}

	/** A page of a post's comments (Mode=1) or replies (Mode=2), PAGE_SIZE a page; nextPage while more remain. */
	static JSONObject weiboComment(Request r) throws Exception {
		JSONObject post = r.data().find("weibo", "id", r.param("WeiboID"));
		if (post == null)
			return Status.fail("微博不存在");
		JSONArray all = post.getJSONArray(r.intParam("Mode", 1) == 2 ? "replies" : "comments");
		int page = r.intParam("CurrentPage", 1);
		int pageCount = Math.max(1, (all.length() + PAGE_SIZE - 1) / PAGE_SIZE);
		if (page < 1 || page > pageCount)
			return Status.fail("没有第" + page + "页");
		JSONArray items = new JSONArray();
		for (int i = (page - 1) * PAGE_SIZE; i < all.length() && i < page * PAGE_SIZE; i++) {
			items.put(absolute(r, new JSONObject(all.getJSONObject(i).toString()), "avatarUrl"));
		}
		JSONObject comments = new JSONObject().put("items", items);
		if (page < pageCount) {
			comments.put("nextPage", String.valueOf(page + 1));
		}
		return Status.ok().put("detail", new JSONObject().put("comments", comments))
				.put("pageInfo", new JSONObject().put("page", page).put("pageCount", pageCount).put("totalCount", all.length()));
	}
}

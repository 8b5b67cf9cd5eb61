// Stand-in for the platform's HTTP server (stubs/server): not the platform's code.
package stub;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Endpoints of the users' messages: the conversations with their unread counts, a conversation's
 * history (reading it marks it read) and sending. Messages are kept under "messages" (ids grow with
 * time), their pictures under "messageImages".
 */
public final class Messages {
	private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	private Messages() {
	}

	static void register(StubServer s) {
		s.on("/weshop/user/WsMsgLast.aspx", Messages::last);
		s.on("/weshop/user/WsMsgHistory.aspx", Messages::history);
		s.on("/weshop/user/WsMsgAdd.aspx", Messages::add);
	}

	/** The user's conversations, newest first: the other user, the newest message and the unread count. */
	static JSONObject last(Request r) throws Exception {
		Data.User u = r.user();
		if (u == null)
			return Status.fail("请先登录");
		Map<Long, JSONObject> rows = new LinkedHashMap<>();
		for (JSONObject m : newestFirst(r, u.uid, 0)) {
			long other = m.getLong("from") == u.uid ? m.getLong("to") : m.getLong("from");
			JSONObject row = rows.get(other);
			if (row == null) {
				Data.User o = user(r, other);
				row = new JSONObject().put("id", other).put("name", o == null ? String.valueOf(other) : o.nickname)
						.put("avatarUrl", o == null ? null : r.url(o.avatarUrl)).put("content", m.optString("content"))
						.put("time", m.getString("time")).put("unreadCount", 0);
				rows.put(other, row);
			}
			if (m.getLong("to") == u.uid && !m.optBoolean("read"))
				row.put("unreadCount", row.getInt("unreadCount") + 1);
		}
		List<JSONObject> all = new ArrayList<>(rows.values());
		int size = Math.max(1, r.intParam("PageSize", 20));
		int pageCount = Math.max(1, (all.size() + size - 1) / size);
		int page = Math.min(Math.max(1, r.intParam("CurrentPage", 1)), pageCount);
		JSONArray messages = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(page * size, all.size()); i++)
			messages.put(all.get(i));
		return Status.ok().put("messages", messages).put("pager", new JSONObject().put("page", page).put("pageCount", pageCount));
	}

	/** A page of the conversation with user "Uid", newest first, with its pictures; the user has now read it. */
	static JSONObject history(Request r) throws Exception {
		Data.User u = r.user();
		if (u == null)
			return Status.fail("请先登录");
		long other = r.intParam("Uid", 0);
		if (user(r, other) == null)
			return Status.fail("没有此用户");
		List<JSONObject> all = newestFirst(r, u.uid, other);
		int size = Math.max(1, r.intParam("PageSize", 10));
		int pageCount = Math.max(1, (all.size() + size - 1) / size);
		int page = Math.min(Math.max(1, r.intParam("CurrentPage", 1)), pageCount);
		JSONArray messages = new JSONArray();
		JSONArray images = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(page * size, all.size()); i++) {
			JSONObject m = all.get(i);
			if (m.getLong("to") == u.uid)
				m.put("read", true);
			Data.User from = user(r, m.getLong("from"));
			messages.put(new JSONObject().put("id", m.getLong("id")).put("isSelf", m.getLong("from") == u.uid).put("uid", m.getLong("from"))
					.put("avatarUrl", from == null ? null : r.url(from.avatarUrl)).put("content", m.optString("content"))
					.put("time", m.getString("time")).put("imageId", m.optLong("imageId")));
			JSONObject image = m.optLong("imageId") == 0 ? null : r.data().find("messageImages", "id", m.getLong("imageId"));
			if (image != null)
				images.put(new JSONObject(image.toString()).put("imageUrl", r.url(image.getString("imageUrl"))));
		}
		return Status.ok().put("messages", messages).put("images", images)
				.put("paging", new JSONObject().put("page", page).put("pageCount", pageCount))
				.put("conversation", new JSONObject().put("queryString", "Uid=" + other));
	}

	/** Sends "Msg" to user "Uid". */
	static JSONObject add(Request r) throws Exception {
		Data.User u = r.user();
		if (u == null)
			return Status.fail("请先登录");
		long other = r.intParam("Uid", 0);
		if (user(r, other) == null)
			return Status.fail("没有此用户");
		String text = r.param("Msg");
		if (text == null || text.trim().isEmpty())
			return Status.fail("消息内容不能为空");
		r.data().list("messages").put(new JSONObject().put("id", r.data().nextId()).put("from", u.uid).put("to", other)
				.put("content", text).put("time", LocalDateTime.now().format(TIME)).put("read", false));
		JSONObject answer = Status.ok();
		answer.getJSONObject("StatusInfo").put("message", "发送成功");
		return answer;
	}

	/** The user's messages (with that other user, or all when 0), newest first. */
	private static List<JSONObject> newestFirst(Request r, long uid, long other) throws Exception {
		JSONArray a = r.data().list("messages");
		List<JSONObject> list = new ArrayList<>();
		for (int i = 0; i < a.length(); i++) {
			JSONObject m = a.getJSONObject(i);
			long from = m.getLong("from");
			long to = m.getLong("to");
			if ((from == uid && (other == 0 || to == other)) || (to == uid && (other == 0 || from == other)))
				list.add(m);
		}
		list.sort((x, y) -> Long.compare(y.optLong("id"), x.optLong("id")));
		return list;
	}

	private static Data.User user(Request r, long uid) {
		for (Data.User u : r.data().users)
			if (u.uid == uid)
				return u;
		return null;
	}
}

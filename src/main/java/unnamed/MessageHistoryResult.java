package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A page of a conversation (ApiClient.loadMessageHistory), newest first: status, messages, paging,
 * the pictures they show and the conversation's query for sending.
 */
public final class MessageHistoryResult implements Serializable {
	public ActionResult status;
	public ArrayList<MessageItem> messages = new ArrayList<MessageItem>();
	public Pager paging;
	public ArrayList images = new ArrayList();
	public Conversation conversation;

	public MessageHistoryResult(JSONObject o) {
		status = new ActionResult(o.optJSONObject("StatusInfo"));
		JSONArray a = o.optJSONArray("messages");
		for (int i = 0; a != null && i < a.length(); i++) {
			if (a.optJSONObject(i) != null) {
				messages.add(new MessageItem(a.optJSONObject(i)));
			}
		}
		a = o.optJSONArray("images");
		for (int i = 0; a != null && i < a.length(); i++) {
			if (a.optJSONObject(i) != null) {
				images.add(new MessageImage(a.optJSONObject(i)));
			}
		}
		JSONObject p = o.optJSONObject("paging");
		paging = new Pager(p == null ? new JSONObject() : p);
		p = o.optJSONObject("conversation");
		conversation = p == null ? null : new Conversation(p);
	}

	/** The conversation: its query ("Uid=..."), put before the message when sending. */
	public static final class Conversation implements Serializable {
		public String queryString;

		public Conversation(JSONObject o) {
			queryString = o.optString("queryString", null);
		}
	}
}

/*
 * Builds one comment from a JSON object using opt getters, so missing keys give 0, false or empty
 * strings instead of throwing. Each picture object becomes a SourceInfo entry.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** One comment: its author (nick, avatar, badge), time, text, pictures, approvals and whether the viewer may delete it. */
public final class CommentItem implements Serializable {
	public long commentId;
	public int approveCount;
	public long userId;
	public long replyTarget;
	public String nickname;
	public String avatarUrl;
	public String time;
	public String content;
	public ArrayList pictures = new ArrayList();
	public int userType;
	public boolean canDelete;

	public CommentItem(JSONObject o) {
		commentId = o.optLong("commentId");
		approveCount = o.optInt("approveCount");
		userId = o.optLong("userId");
		replyTarget = o.optLong("replyTarget");
		// optString without a fallback gives an empty string for a missing key.
		nickname = o.optString("nickname");
		avatarUrl = o.optString("avatarUrl");
		time = o.optString("time");
		content = o.optString("content");
		JSONArray a = o.optJSONArray("pictures");
		for (int i = 0; a != null && i < a.length(); i++) {
			// Entries of the pictures array that are not objects are skipped, so pictures can be
			// shorter than the JSON array.
			if (a.optJSONObject(i) != null) {
				pictures.add(new SourceInfo(a.optJSONObject(i)));
			}
		}
		userType = o.optInt("userType");
		canDelete = o.optBoolean("canDelete");
	}
}

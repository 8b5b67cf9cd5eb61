package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A friend's post in the friends' feed. Its style picks the row: 1 up to five pictures and the
 * like, comment and reply counts; 2 up to three pictures and the media to play; 3 the first
 * picture and the others as a grid; 4 one picture and the comment count.
 */
public final class FriendDynamic implements Serializable {
	public String avatarUrl;
	public String name;
	public String time;
	public String content;
	public String location;
	public int style;
	public ArrayList images = new ArrayList();
	public int likeCount;
	public int commentCount;
	public int replyCount;
	public ActionItem media;

	public FriendDynamic(JSONObject o) {
		avatarUrl = o.optString("avatarUrl", null);
		name = o.optString("name", null);
		time = o.optString("time", null);
		content = o.optString("content", null);
		location = o.optString("location", null);
		style = o.optInt("style");
		JSONArray a = o.optJSONArray("images");
		for (int i = 0; a != null && i < a.length(); i++) {
			if (a.optJSONObject(i) != null) {
				images.add(new SourceInfo(a.optJSONObject(i)));
			}
		}
		likeCount = o.optInt("likeCount");
		commentCount = o.optInt("commentCount");
		replyCount = o.optInt("replyCount");
		media = o.optJSONObject("media") == null ? null : new ActionItem(o.optJSONObject("media"));
	}
}

package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A user who made an item a favourite: the favourite's id, the user's id and avatar. */
public final class UserAvatar implements Serializable {
	public long id;
	public long uid;
	public String avatarUrl;

	public UserAvatar(JSONObject o) {
		id = o.optLong("id");
		uid = o.optLong("uid");
		avatarUrl = o.optString("avatarUrl", null);
	}
}

// Stand-in for the platform's HTTP server (stubs/server): not the platform's code.
package stub;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The stub server's in-memory state, seeded from stubs/server/data.json and changed by requests. */
public final class Data {
	public static final String FILE = "stubs/server/data.json";

	/** The whole seed file; collections ("modules", "items", ...) are arrays under their names. */
	public final JSONObject root;
	public final List<User> users = new ArrayList<>();
	private long lastId = 100000;

	/** A platform account. */
	public static final class User {
		public String userName;
		public String password;
		public String phone;
		public long uid;
		public String loginstr;
		public String nickname;
		public String avatarUrl;

		User(JSONObject o) {
			userName = o.optString("userName", null);
			password = o.optString("password", null);
			phone = o.optString("phone", null);
			uid = o.optLong("uid");
			loginstr = o.optString("loginstr", null);
			nickname = o.optString("nickname", null);
			avatarUrl = o.optString("avatarUrl", null);
		}

		public JSONObject toJson() throws JSONException {
			return new JSONObject().put("uid", uid).put("userName", userName).put("phone", phone)
					.put("nickname", nickname).put("avatarUrl", avatarUrl);
		}
	}

	Data(JSONObject root) {
		this.root = root;
		JSONArray list = root.optJSONArray("users");
		for (int i = 0; list != null && i < list.length(); i++) {
			User u = new User(list.optJSONObject(i));
			users.add(u);
			lastId = Math.max(lastId, u.uid);
		}
	}

	static Data load() {
		try {
			return new Data(new JSONObject(new String(Files.readAllBytes(Path.of(FILE)), StandardCharsets.UTF_8)));
		} catch (IOException e) {
			throw new UncheckedIOException("cannot read " + Path.of(FILE).toAbsolutePath(), e);
		} catch (JSONException e) {
			throw new IllegalStateException(FILE + ": " + e.getMessage(), e);
		}
	}

	/** The collection of that name, created empty when the seed has none. */
	public JSONArray list(String name) {
		JSONArray a = root.optJSONArray(name);
		if (a == null) {
			a = new JSONArray();
			try {
				root.put(name, a);
			} catch (JSONException e) {
				throw new IllegalStateException(e);
			}
		}
		return a;
	}

	/** The object of that name (e.g. "entry", "forms"), created empty when absent. */
	public JSONObject object(String name) {
		JSONObject o = root.optJSONObject(name);
		if (o == null) {
			o = new JSONObject();
			try {
				root.put(name, o);
			} catch (JSONException e) {
				throw new IllegalStateException(e);
			}
		}
		return o;
	}

	/** The first element of a collection whose key has that value (compared as text), or null. */
	public JSONObject find(String collection, String key, Object value) {
		JSONArray a = list(collection);
		for (int i = 0; i < a.length(); i++) {
			JSONObject o = a.optJSONObject(i);
			if (o != null && o.has(key) && o.optString(key).equals(String.valueOf(value)))
				return o;
		}
		return null;
	}

	/** A fresh id for a new record (greater than every seeded uid). */
	public long nextId() {
		return ++lastId;
	}

	/** The user logged in under that login string, or null. */
	public User user(String loginstr) {
		if (loginstr == null || loginstr.isEmpty())
			return null;
		for (User u : users)
			if (loginstr.equals(u.loginstr))
				return u;
		return null;
	}

	public User userByName(String userName) {
		for (User u : users)
			if (u.userName != null && u.userName.equals(userName))
				return u;
		return null;
	}

	public User userByPhone(String phone) {
		for (User u : users)
			if (u.phone != null && u.phone.equals(phone))
				return u;
		return null;
	}

	/** Logs the user in: gives it a new login string and returns it. */
	public String login(User u) {
		u.loginstr = "LS" + u.uid + "x" + nextId();
		return u.loginstr;
	}
}

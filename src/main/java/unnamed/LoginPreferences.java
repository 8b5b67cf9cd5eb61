package unnamed;

import android.content.SharedPreferences;

/** String values of the "login" preferences: b reads one, a writes one. */
public final class LoginPreferences {
	private final SharedPreferences preferences;

	public LoginPreferences(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public String b(String key, String fallback) {
		return preferences.getString(key, fallback);
	}

	public void a(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}
}

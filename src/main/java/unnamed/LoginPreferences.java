/*
 * Wraps a SharedPreferences object so string values are read with a fallback and written one at a
 * time.
 */
package unnamed;

import android.content.SharedPreferences;

/** String values of the "login" preferences. */
public final class LoginPreferences {
	private final SharedPreferences preferences;

	public LoginPreferences(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public String getString(String key, String fallback) {
		return preferences.getString(key, fallback);
	}

	public void putString(String key, String value) {
		// commit writes synchronously, so the value is stored when this returns; its boolean
		// result is dropped.
		preferences.edit().putString(key, value).commit();
	}
}

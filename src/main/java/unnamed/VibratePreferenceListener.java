/*
 * Reacts to the vibrate checkbox changing. It updates the checkbox summary to the on or off text
 * and writes the new value under vibrate in the app's preferences file.
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client2672211.LocalSettingsActivity;

public final class VibratePreferenceListener implements Preference.OnPreferenceChangeListener
{
	private LocalSettingsActivity activity;
	private CheckBoxPreference vibratePreference;

	public VibratePreferenceListener(LocalSettingsActivity a, CheckBoxPreference v)
	{
		activity = a;
		vibratePreference = v;
	}

	public final boolean onPreferenceChange(Preference preference, Object newValue)
	{
		vibratePreference.setSummary(((Boolean)newValue).booleanValue() ? activity.getString(R.string.vibrate_on) : activity.getString(R.string.vibrate_off));
		activity.getSharedPreferences("cn.zhui.client2672211_preferences", Context.MODE_PRIVATE).edit().putBoolean("vibrate", ((Boolean)newValue).booleanValue()).commit();
		// Returning true accepts the change, so the checkbox takes the new state as well.
		return true;
	}
}

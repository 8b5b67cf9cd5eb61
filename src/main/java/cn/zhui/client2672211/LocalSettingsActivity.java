/*
 * Loads the preference screen from XML and reads two string arrays that the listeners can reach
 * through this activity. It then looks up five preferences by key and gives each one its own
 * change listener, built with this activity and that preference.
 */
package cn.zhui.client2672211;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotificationListener;
import unnamed.EndTimePreferenceListener;
import unnamed.IntervalPreferenceListener;
import unnamed.StartTimePreferenceListener;
import unnamed.VibratePreferenceListener;

/** Local settings: background notification, its interval and hours, vibration. */
public final class LocalSettingsActivity extends PreferenceActivity {
	public String[] intervalValues;
	public String[] intervalLabels;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.local_settings);
		// Both arrays are filled in onCreate, before any listener is attached, so a change the
		// user makes can already read them.
		intervalValues = getResources().getStringArray(R.array.interval_values);
		intervalLabels = getResources().getStringArray(R.array.interval_labels);
		// Each key must exist in local_settings; a missing key makes findPreference return null,
		// and the next line then throws.
		CheckBoxPreference notification = (CheckBoxPreference) findPreference("bgnotification");
		notification.setOnPreferenceChangeListener(new BackgroundNotificationListener(this, notification));
		ListPreference interval = (ListPreference) findPreference("interval");
		interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));
		ListPreference start = (ListPreference) findPreference("starttime");
		start.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, start));
		ListPreference end = (ListPreference) findPreference("endtime");
		end.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, end));
		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		vibrate.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibrate));
	}
}

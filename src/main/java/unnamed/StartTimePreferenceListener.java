/*
 * Handles a change to the start-time list preference. It shows the chosen value followed by the
 * settings_show_notification_at text as the summary, and saves the raw value under "starttime" in
 * the app's private preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2672211.LocalSettingsActivity;
import cn.zhui.client2672211.R;

public final class StartTimePreferenceListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private ListPreference preference;

  public StartTimePreferenceListener(LocalSettingsActivity paramLocalSettingsActivity, ListPreference paramListPreference)
  {
    this.activity = paramLocalSettingsActivity;
    this.preference = paramListPreference;
  }

  public final boolean onPreferenceChange(Preference paramPreference, Object paramObject)
  {
    // For example, a chosen value "8" gives a summary of "8" followed by the suffix string, with
    // no space inserted.
    this.preference.setSummary((String)paramObject + this.activity.getString(R.string.settings_show_notification_at));
    SharedPreferences.Editor localEditor = this.activity.getSharedPreferences("cn.zhui.client2672211_preferences", Context.MODE_PRIVATE).edit();
    localEditor.putString("starttime", (String)paramObject);
    localEditor.commit();
    return true;
  }
}

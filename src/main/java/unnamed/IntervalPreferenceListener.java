/*
 * Handles a change to the check-interval list preference. It shows the label that matches the
 * chosen value as the summary and saves the value under "interval". In "http" mode it restarts
 * CheckNewService with a stop followed by a start. In "socket" mode no service is touched.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client2672211.CheckNewService;
import cn.zhui.client2672211.LocalSettingsActivity;
import cn.zhui.client2672211.R;

public final class IntervalPreferenceListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private ListPreference preference;

  public IntervalPreferenceListener(LocalSettingsActivity paramLocalSettingsActivity, ListPreference paramListPreference)
  {
    this.activity = paramLocalSettingsActivity;
    this.preference = paramListPreference;
  }

  public final boolean onPreferenceChange(Preference paramPreference, Object paramObject)
  {
    // i is declared outside the loop so the matched index survives it. For example, a value equal
    // to intervalValues[1] stops the loop at 1, and the summary becomes intervalLabels[1].
    int i;
    // find the label matching the chosen value
    for (i = 0; i < 3; i++)
      if (this.activity.intervalValues[i].equals(paramObject))
        break;
    this.preference.setSummary(this.activity.intervalLabels[i]);
    SharedPreferences.Editor localEditor = this.activity.getSharedPreferences("cn.zhui.client2672211_preferences", Context.MODE_PRIVATE).edit();
    localEditor.putString("interval", (String)paramObject);
    localEditor.commit();
    if (this.activity.getString(R.string.CONN_MODE).equals("http"))
    {
      this.activity.stopService(new Intent(this.activity, CheckNewService.class));
      this.activity.startService(new Intent(this.activity, CheckNewService.class));
    }
    return true;
  }
}

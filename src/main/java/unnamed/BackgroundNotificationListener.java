/*
 * Toggles background notifications from a settings checkbox. Depending on the CONN_MODE string
 * resource, it starts or stops either the HTTP polling service or the socket push service. It then
 * updates the checkbox summary and saves the choice under "bgnotification" in the app's private
 * preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client2672211.CheckNewService;
import cn.zhui.client2672211.LocalSettingsActivity;
import cn.zhui.client2672211.R;
import cn.zhui.push.TuisongService;

public final class BackgroundNotificationListener
  implements Preference.OnPreferenceChangeListener
{
  private LocalSettingsActivity activity;
  private CheckBoxPreference preference;

  public BackgroundNotificationListener(LocalSettingsActivity paramLocalSettingsActivity, CheckBoxPreference paramCheckBoxPreference)
  {
    this.activity = paramLocalSettingsActivity;
    this.preference = paramCheckBoxPreference;
  }

  public final boolean onPreferenceChange(Preference paramPreference, Object paramObject)
  {
    SharedPreferences.Editor localEditor = this.activity.getSharedPreferences("cn.zhui.client2672211_preferences", Context.MODE_PRIVATE).edit();
    // A CheckBoxPreference delivers its new value as a Boolean, so this cast holds for the
    // checkbox this listener is attached to.
    if (((Boolean)paramObject).booleanValue())
    {
      // CONN_MODE picks the service. If it is neither "http" nor "socket", no service is started,
      // but the summary and the saved flag are still updated.
      if (this.activity.getString(R.string.CONN_MODE).equals("http"))
        this.activity.startService(new Intent(this.activity, CheckNewService.class));
      if (this.activity.getString(R.string.CONN_MODE).equals("socket"))
        this.activity.startService(new Intent(this.activity, TuisongService.class));
      this.preference.setSummary(this.activity.getString(R.string.settings_background_notification_enabled));
      localEditor.putBoolean("bgnotification", true);
      // commit writes the flag to disk before returning.
      localEditor.commit();
    }
    else
    {
      if (this.activity.getString(R.string.CONN_MODE).equals("http"))
        this.activity.stopService(new Intent(this.activity, CheckNewService.class));
      if (this.activity.getString(R.string.CONN_MODE).equals("socket"))
        this.activity.stopService(new Intent(this.activity, TuisongService.class));
      this.preference.setSummary(this.activity.getString(R.string.settings_background_notification_disabled));
      localEditor.putBoolean("bgnotification", false);
      localEditor.commit();
    }
    // Returning true accepts the change, so the checkbox also keeps its new checked state.
    return true;
  }
}

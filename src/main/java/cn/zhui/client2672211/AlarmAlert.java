/*
 * Shows a non-cancelable dialog about new content and decides when to open it. alert() records the
 * new id in the shared preferences, returns early outside the configured hours, and may vibrate.
 * Otherwise it starts this activity with the AlarmInfo as an extra. onCreate reads that extra back
 * and builds the dialog, with listeners that open the content or close the screen.
 */
package cn.zhui.client2672211;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;

import java.util.Calendar;

import unnamed.AlarmDismissListener;
import unnamed.AlarmInfo;
import unnamed.AlarmOpenListener;

/** Dialog screen telling of new content (extra AlarmInfo): Open goes to main, Close closes. */
public final class AlarmAlert extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extra is put by alert(), so this screen expects to be started from there.
		AlarmInfo info = (AlarmInfo) getIntent().getSerializableExtra("AlarmInfo");
		new AlertDialog.Builder(this).setTitle(R.string.alarm_title).setMessage(info.newContent).setCancelable(false)
				.setPositiveButton(R.string.alarm_open, new AlarmOpenListener(this, info)).setNegativeButton(R.string.close, new AlarmDismissListener(this)).show();
	}

	/** Alerts of new content: remembers its id, vibrates if set, opens this screen. */
	public static void alert(Context context, AlarmInfo info) {
		SharedPreferences prefs = context.getSharedPreferences("cn.zhui.client2672211_preferences", MODE_PRIVATE);
		// The id is stored before the hour check, so content that arrives during quiet hours is
		// still counted as seen and is not announced again.
		prefs.edit().putLong("lastid", info.newLastId).commit();
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// The allowed window is [starttime, endtime) in whole hours. With starttime "8" and
		// endtime "22", hour 7 and hour 22 return here, and hour 21 goes on. With the defaults "0"
		// and "24", every hour passes.
		if (hour < Integer.parseInt(prefs.getString("starttime", "0")) || hour >= Integer.parseInt(prefs.getString("endtime", "24"))) {
			return;
		}
		if (prefs.getBoolean("vibrate", true)) {
			((Vibrator) context.getSystemService(VIBRATOR_SERVICE)).vibrate(300);
		}
		Intent intent = new Intent(context, AlarmAlert.class);
		// Needed because the context may be a service rather than an activity, as with
		// CheckNewService.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("AlarmInfo", info);
		context.startActivity(intent);
	}
}

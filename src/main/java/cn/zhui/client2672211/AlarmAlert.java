package cn.zhui.client2672211;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import unnamed.AlarmDismissListener;
import unnamed.AlarmInfo;
import unnamed.AlarmOpenListener;

/** Dialog screen telling of new content (extra AlarmInfo): Open goes to main, Close closes. */
public final class AlarmAlert extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AlarmInfo info = (AlarmInfo) getIntent().getSerializableExtra("AlarmInfo");
		new AlertDialog.Builder(this).setTitle(R.string.alarm_title).setMessage(info.newContent).setCancelable(false)
				.setPositiveButton(R.string.alarm_open, new AlarmOpenListener(this, info)).setNegativeButton(R.string.close, new AlarmDismissListener(this)).show();
	}

	/** Alerts of new content: remembers its id, vibrates if set, opens this screen. */
	public static void alert(android.content.Context context, AlarmInfo info) {
		android.content.SharedPreferences prefs = context.getSharedPreferences("cn.zhui.client2672211_preferences", 0);
		prefs.edit().putLong("lastid", info.newLastId).commit();
		int hour = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY);
		if (hour < Integer.parseInt(prefs.getString("starttime", "0")) || hour >= Integer.parseInt(prefs.getString("endtime", "24"))) {
			return;
		}
		if (prefs.getBoolean("vibrate", true)) {
			((android.os.Vibrator) context.getSystemService(VIBRATOR_SERVICE)).vibrate(300);
		}
		android.content.Intent intent = new android.content.Intent(context, AlarmAlert.class);
		intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("AlarmInfo", info);
		context.startActivity(intent);
	}
}

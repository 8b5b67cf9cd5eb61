/*
 * Dialog button handler that closes the alarm activity, whichever button was tapped, with no other
 * action.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2672211.AlarmAlert;

public final class AlarmDismissListener implements DialogInterface.OnClickListener {
    private AlarmAlert alarm;

    public AlarmDismissListener(AlarmAlert alarm) {
        this.alarm = alarm;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    	this.alarm.finish();
    }
}

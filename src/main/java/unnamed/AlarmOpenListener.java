/*
 * Dialog button handler that opens the main activity for the item described by the alarm info,
 * then closes the alarm.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client2672211.AlarmAlert;
import cn.zhui.client2672211.main;

public final class AlarmOpenListener implements DialogInterface.OnClickListener {
    private AlarmAlert alarm;
    private AlarmInfo info;

    public AlarmOpenListener(AlarmAlert alarm, AlarmInfo info) {
        this.alarm = alarm;
        this.info = info;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent it = new Intent(this.alarm, main.class);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Copies all six alarm info fields into extras under fixed keys; renaming a key changes
        // what the launched activity receives.
        Bundle br=new Bundle();
        br.putInt("SCID", this.info.scId);
        br.putInt("SoftID", this.info.softId);
        br.putLong("NewLastID", this.info.newLastId);
        br.putString("NewContent", this.info.newContent);
        br.putInt("ZhuiType", this.info.zhuiType);
        br.putInt("ZhuiID", this.info.zhuiId);
        it.putExtras(br);
        this.alarm.startActivity(it);
        // Finishing comes after startActivity, so the alarm stays open until the launch has been
        // requested.
        this.alarm.finish();
    }
}

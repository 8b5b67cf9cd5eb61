/*
 * Handles a button press in the alert dialog activity. In result mode it returns a result code to
 * the caller and finishes, or jumps back to the main activity; otherwise it passes the activity's
 * pending action to DialogUtil.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2672211.component.AlertDialogActivity;
import cn.zhui.client2672211.main;

public final class DialogResultListener implements DialogInterface.OnClickListener {

	private AlertDialogActivity activity;
	
	public DialogResultListener(AlertDialogActivity parent) {
		this.activity = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (AlertDialogActivity.isResultMode(activity)) {
			// Modes 1, 2 and 6 set a result code equal to the mode before finish(); any other mode
			// finishes without setting a result code.
			switch (AlertDialogActivity.getResultMode(activity)) {
			case 1:
				activity.setResult(1);
				break;
			case 2:
				activity.setResult(2);
				break;
			case 6:
				activity.setResult(6);
				break;
			case 7:
				// CLEAR_TOP with SINGLE_TOP reuses an existing main activity and removes those
				// above it; this branch returns before finish() is reached.
				Intent intent = new Intent(activity, main.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				activity.startActivity(intent);
				return;
			case 8:
				intent = new Intent(activity, main.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				// Mode 8 differs from mode 7 only by this RELOAD extra.
				intent.putExtra("RELOAD", true);
				activity.startActivity(intent);
				return;
			}
			activity.finish();
		} else {
			// Outside result mode the activity is not finished here; a pending action, when
			// present, is dispatched with no inner item.
			if (AlertDialogActivity.getPendingAction(activity) != null) {
				DialogUtil.handleAction(activity, AlertDialogActivity.getPendingAction(activity), null);
			}
		}
	}
}

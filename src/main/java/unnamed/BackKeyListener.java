/*
 * Closes both the dialog and the AlertDialogActivity hosting it when the back key reaches the
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.zhui.client2672211.component.AlertDialogActivity;

public final class BackKeyListener implements DialogInterface.OnKeyListener {

	private AlertDialogActivity activity;
	
	public BackKeyListener(AlertDialogActivity parent) {
		this.activity = parent;
	}
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialog.dismiss();
			activity.finish();
		}
		// Returning true for every key, not only back, marks all keys as consumed, so the dialog's
		// own key handling never runs.
		return true;
	}

}

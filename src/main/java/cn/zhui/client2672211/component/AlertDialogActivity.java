package cn.zhui.client2672211.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import cn.zhui.client2672211.R;
import unnamed.ActionItem;
import unnamed.BackKeyListener;
import unnamed.DialogResultListener;

/**
 * Shows the first item of a failed result as a dialog (started by ResultLauncher for result 60234,
 * with extras ReturnCode, Status, UIControl and ActionItem). The message is the item's title, or
 * Status when the title is empty. UIControl is the result mode: when it is not 0 the dialog has one
 * OK button that answers by that mode (1, 2, 6 set that result code; 7 goes back to main; 8 goes
 * back to main and reloads it; others just close). When it is 0 the dialog has OK, which opens the
 * item, and Cancel. Back closes it; once the dialog is gone the activity finishes. ReturnCode is not read.
 */
public final class AlertDialogActivity extends Activity {
	private int resultMode;
	private ActionItem pendingAction;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resultMode = getIntent().getIntExtra("UIControl", 0);
		pendingAction = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		String message = pendingAction == null ? null : pendingAction.title;
		if (message == null || message.length() == 0) {
			message = getIntent().getStringExtra("Status");
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(R.string.global_error).setMessage(message)
				.setPositiveButton(R.string.ok, new DialogResultListener(this)).setOnKeyListener(new BackKeyListener(this));
		if (!isResultMode(this)) {
			builder.setNegativeButton(R.string.cancel, null);
		}
		AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				finish();
			}
		});
		dialog.show();
	}

	/** True when OK answers by the result mode, false when it opens the pending action. */
	public static boolean isResultMode(AlertDialogActivity activity) {
		return activity.resultMode != 0;
	}

	public static int getResultMode(AlertDialogActivity activity) {
		return activity.resultMode;
	}

	public static ActionItem getPendingAction(AlertDialogActivity activity) {
		return activity.pendingAction;
	}
}

/*
 * Shows an action's outcome: when the ActionResult carries actions, it starts AlertDialogActivity
 * for a result with the return code, status, first action's UI control and that action as extras.
 * Otherwise it shows an error dialog with the stored message and a close button.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import cn.zhui.client2672211.component.AlertDialogActivity;

import java.io.Serializable;

final class ResultLauncher implements Runnable {
    private String message;
    private ActionResult result;
    private Activity activity;

    ResultLauncher(ActionResult result, Activity activity, String message) {
        this.result = result;
        this.activity = activity;
        this.message = message;
    }

    public final void run() {
        // A null result, null actions or an empty list all fall back to the error dialog.
        if (this.result != null && this.result.actions != null && this.result.actions.size() > 0) {
            Intent intent = new Intent(this.activity, AlertDialogActivity.class);
            intent.putExtra("ReturnCode", this.result.returnCode);
            intent.putExtra("Status", this.result.status);
            intent.putExtra("UIControl", ((ActionItem) this.result.actions.get(0)).uiControl);
            // The cast lets the item travel as an intent extra; an ActionItem that is not
            // Serializable throws ClassCastException here.
            intent.putExtra("ActionItem", (Serializable) this.result.actions.get(0));
            // 60234 is the request code the activity's onActivityResult receives for this launch.
            this.activity.startActivityForResult(intent, 60234);
            return;
        }
        // Showing a dialog touches views, so run must execute on the activity's main thread.
        new AlertDialog.Builder(this.activity).setIcon(R.drawable.global_error).setTitle(R.string.global_error).setMessage(this.message).setNegativeButton(R.string.close, new CancelClickListener(this)).show();
    }
}

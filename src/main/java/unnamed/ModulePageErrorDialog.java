/*
 * Runs on the page's handler after a module load throws, and shows an alert with the exception
 * message, a retry button and a close button.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2672211.R;
import cn.zhui.client2672211.view.ModulePageView;

final class ModulePageErrorDialog implements Runnable {
    final ModulePageLoadTask loadTask;

    private Exception error;

    ModulePageErrorDialog(ModulePageLoadTask task, Exception e) {
        this.loadTask = task;
        this.error = e;
    }

    @Override
    public final void run() {
        // Both button listeners get this object so they can reach the load task's page: retry
        // starts loading again, and close finishes the activity.
        new AlertDialog.Builder(ModulePageView.getActivity(this.loadTask.page)).setIcon(R.drawable.global_error).setTitle(R.string.global_error).setMessage(this.error.getMessage()).setPositiveButton(R.string.global_retry, new ModulePageErrorRetryListener(this)).setNegativeButton(R.string.module_error_close, new ModulePageErrorCloseListener(this)).show();
    }
}

/*
 * Retries a failed module load by showing the page's progress dialog again and then starting the
 * page's load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2672211.view.ModulePageView;

final class ModulePageErrorRetryListener implements DialogInterface.OnClickListener {
    private ModulePageErrorDialog errorDialog;

    ModulePageErrorRetryListener(ModulePageErrorDialog errorDialog) {
        this.errorDialog = errorDialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ModulePageView.getProgressDialog(this.errorDialog.loadTask.page).show();
        // ModulePageLoadTask clears the page's loading flag on its exception path before this
        // dialog appears, so a rerun of it is not skipped.
        new Thread(ModulePageView.getLoadTask(this.errorDialog.loadTask.page)).start();
    }
}

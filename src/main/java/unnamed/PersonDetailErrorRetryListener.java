/*
 * Retries a failed person detail load by starting the page's load task on a new thread and then
 * showing the progress dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2672211.view.PersonDetailPageView;

final class PersonDetailErrorRetryListener implements DialogInterface.OnClickListener {
    private PersonDetailErrorDialog errorDialog;

    PersonDetailErrorRetryListener(PersonDetailErrorDialog errorDialog) {
        this.errorDialog = errorDialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // PersonDetailLoadTask clears the loading flag on its exception path before this dialog
        // appears, so a rerun of it is not skipped.
        new Thread(PersonDetailPageView.getLoadTask(this.errorDialog.loadTask.page)).start();
        PersonDetailPageView.getProgressDialog(this.errorDialog.loadTask.page).show();
    }
}

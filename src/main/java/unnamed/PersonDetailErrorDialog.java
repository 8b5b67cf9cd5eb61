/*
 * Runs on the page's handler after a person detail load throws, and shows an alert with the
 * exception message, a retry button and a close button.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2672211.R;
import cn.zhui.client2672211.view.PersonDetailPageView;

final class PersonDetailErrorDialog implements Runnable {
    final PersonDetailLoadTask loadTask;

    private Exception error;

    PersonDetailErrorDialog(PersonDetailLoadTask task, Exception errorInfo) {
        this.loadTask = task;
        this.error = errorInfo;
    }

    @Override
    public final void run() {
        // Any exception from building or showing the dialog is printed and dropped, so this
        // callback does not throw into the handler.
        try {
            new AlertDialog.Builder(PersonDetailPageView.getActivity(this.loadTask.page)).setIcon(R.drawable.global_error).setTitle(R.string.global_error).setMessage(this.error.getMessage()).setPositiveButton(R.string.global_retry, new PersonDetailErrorRetryListener(this)).setNegativeButton(R.string.close, new PersonDetailErrorCloseListener(this)).show();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Shows an alert for an exception thrown while fetching a gallery page; GalleryFetchRunnable posts
 * it to the gallery's handler. The alert shows the exception's message. Retry restarts the loader
 * and exit finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2672211.R;
import cn.zhui.client2672211.view.CListGalleryView;

final class GalleryErrorRunnable implements Runnable {
    final GalleryFetchRunnable fetchTask;
    private Exception error;
    
    GalleryErrorRunnable(GalleryFetchRunnable fetchTask, Exception e) {
        this.fetchTask = fetchTask;
        this.error = e;
    }
    
    @Override
    public final void run() {
        try {
            // An exception while building or showing the dialog is swallowed, and no alert
            // appears.
            new AlertDialog.Builder(CListGalleryView.getActivity(this.fetchTask.gallery)).setIcon(R.drawable.cu_launch).setTitle(R.string.dialog_alert_title_2).setMessage(this.error.getMessage()).setPositiveButton(R.string.dialog_retry, new GalleryRetryListener(this)).setNegativeButton(R.string.dialog_exit, new GalleryErrorCancelListener(this)).show();
        } catch (Exception e) {
        }
    }
}

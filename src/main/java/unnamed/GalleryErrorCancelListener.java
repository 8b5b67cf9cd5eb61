/*
 * Handles the negative button of the load-error dialog built in GalleryErrorRunnable. It finishes
 * the gallery's activity, reaching the gallery through the error runnable's fetch task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2672211.view.CListGalleryView;

final class GalleryErrorCancelListener implements DialogInterface.OnClickListener {
    private GalleryErrorRunnable errorRunnable;
    
    GalleryErrorCancelListener(GalleryErrorRunnable errorRunnable) {
        this.errorRunnable = errorRunnable;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CListGalleryView.getActivity(this.errorRunnable.fetchTask.gallery).finish();
    }
}

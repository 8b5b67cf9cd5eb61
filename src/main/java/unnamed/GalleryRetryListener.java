/*
 * Handles the positive button of the load-error dialog. It shows the gallery's progress dialog
 * again and starts the gallery's loader on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2672211.view.CListGalleryView;

final class GalleryRetryListener implements DialogInterface.OnClickListener {
    private GalleryErrorRunnable errorRunnable;
    
    GalleryRetryListener(GalleryErrorRunnable errorRunnable) {
        this.errorRunnable = errorRunnable;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    	CListGalleryView.getProgressDialog(errorRunnable.fetchTask.gallery).show();
        new Thread(CListGalleryView.getLoader(this.errorRunnable.fetchTask.gallery)).start();
    }
}

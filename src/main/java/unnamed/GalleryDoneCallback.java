/*
 * Implements RetryCallback by restarting the gallery's load through CListGalleryView.startLoad.
 */
package unnamed;

import cn.zhui.client2672211.view.CListGalleryView;

public final class GalleryDoneCallback implements RetryCallback {
    private CListGalleryView gallery;
    
    public GalleryDoneCallback(CListGalleryView gallery) {
        this.gallery = gallery;
    }
    
    @Override
    public final void onRetry() {
        // A retry loads the gallery's first page again.
        CListGalleryView.startLoad(this.gallery);
    }
}

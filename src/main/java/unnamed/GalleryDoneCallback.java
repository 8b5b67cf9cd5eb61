package unnamed;

import cn.zhui.client2672211.view.CListGalleryView;

public final class GalleryDoneCallback implements RetryCallback {
    private CListGalleryView gallery;
    
    public GalleryDoneCallback(CListGalleryView gallery2) {
        this.gallery = gallery2;
    }
    
    @Override
    public final void onRetry() {
        // When the callback reports done, the gallery view is rebuilt from its current data.
        CListGalleryView.startLoad(this.gallery);
    }
}

/*
 * An ActionCallback that, each time it fires, passes the gallery's stored result to the activity's
 * setListInfo.
 */
package unnamed;

import cn.zhui.client2672211.view.CListGalleryView;

public final class GalleryRefreshCallback implements ActionCallback {
    private CListGalleryView gallery;
    
    public GalleryRefreshCallback(CListGalleryView gallery2) {
        this.gallery = gallery2;
    }
    
    @Override
    public final void onAction() {
        CListGalleryView.getActivity(this.gallery).setListInfo(CListGalleryView.getResult(this.gallery));
    }
}

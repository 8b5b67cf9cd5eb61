/*
 * Fetches one page of the gallery's list on a worker thread and routes the outcome. It marks the
 * gallery as loading and calls ApiClient.loadListPage with the gallery's action item, current page
 * and query extra. It then stores the result and dismisses the progress dialog. A successful
 * status goes on to CListGalleryView.postResult. A failed status or a thrown exception clears the
 * loading flag and posts a dialog runnable to the gallery's handler.
 */
package unnamed;

import cn.zhui.client2672211.view.CListGalleryView;

public final class GalleryFetchRunnable implements Runnable {
    /**
     * Package-visible so the dialog runnables and listeners can reach the gallery through this
     * task.
     */
    final CListGalleryView gallery;
    
    public GalleryFetchRunnable(CListGalleryView gallery2) {
        this.gallery = gallery2;
    }
    
    @Override
    public final void run() {
    	// Set before the request, so GalleryItemSelectListener's loading check stops it from
    	// starting another page meanwhile.
    	CListGalleryView.setLoading(gallery, true);
        try {
        	CListGalleryView.setResult(this.gallery, ApiClient.loadListPage(CListGalleryView.getActivity(this.gallery), CListGalleryView.getActionItem(this.gallery), "", CListGalleryView.getPage(this.gallery), 0, CListGalleryView.getQueryExtra(this.gallery)));
            
        	CListGalleryView.setInitialLoad(this.gallery, false);
        	CListGalleryView.getProgressDialog(this.gallery).dismiss();
        	// A failed result clears loading and is posted through the handler so the dialog is
        	// shown from the handler's thread.
        	if (!CListGalleryView.getResult(this.gallery).status.success) {
                CListGalleryView.setLoading(this.gallery, false);
                ActionResult result = CListGalleryView.getResult(this.gallery).status;
                String message = CListGalleryView.getResult(this.gallery).status.message;
                this.gallery.handler.post(new GalleryPostRunnable(this, result, message));
            } else {
            	//载入完成后的更新数据，填充列表
                CListGalleryView.postResult(this.gallery);
            }
        } catch (Exception e) {
        	// An exception from the request or from handling the result still dismisses the
        	// progress dialog and clears loading before the error alert is posted.
        	CListGalleryView.getProgressDialog(this.gallery).dismiss();
            CListGalleryView.setLoading(this.gallery, false);
            this.gallery.handler.post(new GalleryErrorRunnable(this, e));
        }
    }
}

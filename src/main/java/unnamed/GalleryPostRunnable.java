/*
 * Runs on the gallery's handler after GalleryFetchRunnable gets a failed status. It shows the
 * gallery's result dialog for that ActionResult on the gallery's activity.
 */
package unnamed;

import cn.zhui.client2672211.view.CListGalleryView;

import java.util.ArrayList;
import java.util.HashMap;

final class GalleryPostRunnable implements Runnable {
    /**
     * Kept only to reach the gallery that the fetch ran for.
     */
    private GalleryFetchRunnable fetchTask;
    private ActionResult result;
    private String text;
    
    GalleryPostRunnable(GalleryFetchRunnable fetchTask, ActionResult result, String text) {
        this.fetchTask = fetchTask;
        this.result = result;
        this.text = text;
    }
    
    @Override
    public final void run() {
        this.fetchTask.gallery.showResultDialog(CListGalleryView.getActivity(this.fetchTask.gallery), this.result);
        ArrayList list = new ArrayList();
        HashMap map = new HashMap();
        map.put("text", this.text);
        list.add(map);
    }
}
